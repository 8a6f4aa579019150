package app.nativead.home;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norronor.photoeditor.photoediting.act.Mainact;

/** Asks the server for the app data (ad settings and site shortcuts) for Mainact. */
public class BookmarkRequest extends StringRequest {
    /**
     * Volley calls the listener and error listener on the main thread.
     */
    public final Mainact activity;

    public BookmarkRequest(Mainact activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}

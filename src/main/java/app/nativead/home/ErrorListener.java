package app.nativead.home;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norronor.photoeditor.photoediting.act.Mainact;

/** The app data could not be fetched: the home screen shows without it. */
public class ErrorListener implements Response.ErrorListener {
    public final Mainact activity;

    public ErrorListener(Mainact activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any Volley error, timeouts included, ends here; shortcuts stay empty and stored ad
        // settings stay as before.
        activity.splashScreen.setVisibility(View.GONE);
    }
}

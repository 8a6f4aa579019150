/*
 * Handles Mainact's JSON app data. It copies every value under ads into the admobad preferences,
 * rebuilds bookmarkItems from the bookmarks array and attaches a fresh four-column grid adapter,
 * then offers the package named by install_package if present. A JSON error skips the remaining
 * steps silently, but the splash screen is hidden in every case.
 */
package app.nativead.home;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.norronor.photoeditor.photoediting.act.Mainact;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Reads the app data: stores every "ads" key in the "admobad" preferences, shows the "bookmarks"
 * as shortcuts, offers the app named by "install_package" and hides the splash screen.
 */
public class ResponseListener implements Response.Listener<String> {
    public final Mainact activity;

    public ResponseListener(Mainact activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject data = new JSONObject(response);
            JSONObject ads = data.getJSONObject("ads");
            SharedPreferences.Editor editor = activity.getSharedPreferences("admobad", Mainact.MODE_PRIVATE).edit();
            Iterator<String> keys = ads.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns non-string values into text, so numbers and booleans are stored
                // as strings too.
                editor.putString(key, ads.getString(key));
            }
            // Committed before the bookmarks are parsed, so ad settings are saved even if the
            // bookmark part fails.
            editor.commit();
            JSONArray bookmarks = data.getJSONArray("bookmarks");
            // Cleared before refilling; if a later entry lacks a field, the list is left partly
            // filled and no adapter is set.
            activity.bookmarkItems.clear();
            for (int i = 0; i < bookmarks.length(); i++) {
                JSONObject bookmark = bookmarks.getJSONObject(i);
                BookmarkItem item = new BookmarkItem();
                item.name = bookmark.getString("name");
                item.url = bookmark.getString("url");
                item.startColor = bookmark.getString("start_color");
                item.endColor = bookmark.getString("end_color");
                item.textColor = bookmark.getString("text_color");
                activity.bookmarkItems.add(item);
            }
            activity.bookmarkRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
            activity.bookmarkRecyclerView.setAdapter(activity.new BookmarkAdapter());
            if (data.has("install_package")) {
                activity.showInstallDialog(data.getString("install_package"));
            }
        } catch (JSONException e) {
        }
        activity.splashScreen.setVisibility(View.GONE);
    }
}

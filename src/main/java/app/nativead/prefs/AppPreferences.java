/*
 * Holds one SharedPreferences handle on the private app_prefs file, built lazily from the
 * application context.
 */
package app.nativead.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings file. */
public class AppPreferences {
    public static AppPreferences instance;
    public SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // The application context is used so the cached instance holds no activity.
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }
}

package app.photo.editor.core.util;

import android.util.Log;

/**
 * Debug log with one tag.
 */
public class LogUtils {
    public static void log(String text) {
        // All messages go out at debug level under the one tag "LogUtils".
        Log.d("LogUtils", text);
    }
}

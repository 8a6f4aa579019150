// Stand-in for Google Mobile Ads (renamed) helper class e0: r2 and v2 log.
package h.i.b.a.g.a;

import android.util.Log;

public class e0 {
    public static void r2(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void v2(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}

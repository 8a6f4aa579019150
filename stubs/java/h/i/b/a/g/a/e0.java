// Stand-in for Google Mobile Ads (renamed) helper class e0: x finds a view, S shares an image with
// the app's store link, r2 and v2 log.
package h.i.b.a.g.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public class e0 {
    public static View x(View view, int id) {
        return view.findViewById(id);
    }

    public static void S(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static void r2(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void v2(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}

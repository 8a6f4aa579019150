package app.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Small view helpers.
 */
public class ViewUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}

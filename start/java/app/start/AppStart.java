/*
 * Runs one Robolectric test that drives the app end to end. It seeds the preferences, builds the
 * launcher activity and pumps the main looper until the splash view is no longer visible. It then
 * prints the visible texts and renders the window into a PNG. The server is stopped in the finally
 * block, whether or not a step fails.
 */
package app.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norronor.photoeditor.photoediting.act.Mainact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, under Robolectric: the stand-in server on a free loopback
 * port, the "admobad" links pointed at it, MyApplication and Mainact from the manifest. Prints the
 * texts of the home screen and saves a screenshot to target/home.png. Run it with the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick the port, and baseUrl() reports it. The paths are relative
        // to the working directory, so the test has to run from the folder that holds stubs/.
        StandInServer server = StandInServer.start(0, new File("stubs/server/app_data.json"), new File("stubs/server/files"));
        try {
            // These values are written before the activity is built, so the app finds them at
            // startup. commit() writes them synchronously, and data_link is auth_link with
            // android_apps/api/ appended.
            RuntimeEnvironment.getApplication().getSharedPreferences("admobad", 0).edit()
                    .putString("auth_link", server.baseUrl())
                    .putString("data_link", server.baseUrl() + "android_apps/api/")
                    .commit();
            // Robolectric's setup() takes the activity through create, start, resume and visible
            // in one call.
            Activity activity = Robolectric.buildActivity(Mainact.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            View splash = activity.findViewById(com.moregames.colorup.R.id.splash_screen);
            // The main looper only runs posted work, such as the ad stubs' Handler answers, when
            // idle() is called. The sleep gives replies on other threads time to arrive. If the
            // splash never hides, the loop stops after 15000 ms and the test goes on with whatever
            // is showing.
            long end = System.currentTimeMillis() + 15000;
            while (splash.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // A last idle runs the tasks posted by the step that hid the splash.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== home screen (server " + server.baseUrl() + ")");
            printTexts(activity.getWindow().getDecorView());
            View root = activity.getWindow().getDecorView();
            // The window gets an exact 1080x1920 measure and layout to match the bitmap, so draw()
            // fills the whole image.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target folder must already exist, or FileOutputStream throws
            // FileNotFoundException.
            File png = new File("target/home.png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first and prints each parent's text before its children's. A view that
     * is INVISIBLE or GONE is skipped along with its whole subtree. Buttons are TextViews, so
     * their labels print too, and empty texts are left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

/*
 * Robolectric tests of Mainact startup and input: remote data fetched from StandInServer, URL bar
 * rules, shared text, storage permission answers and the offline retry view. start() writes the
 * given JSON to a temp file and serves it, with the stubs/server/files folder, on a free port. It
 * points the "admobad" preferences' auth_link and data_link at that server, builds the activity,
 * and polls the main looper until the splash is hidden and, when a key is given, that key is
 * stored. reset() zeroes the ad counters and clears two singletons before each test; stop() shuts
 * down the last server after it.
 */
package com.norronor.photoeditor.photoediting.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.moregames.colorup.R;
import com.norronor.photoeditor.photoediting.MyApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import app.data.local.db.AppDatabase;
import app.nativead.NativeAdLoader;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainactTest {
    /**
     * R_ is the read and W the write storage permission.
     */
    static final String R_ = "android.permission.READ_EXTERNAL_STORAGE", W = "android.permission.WRITE_EXTERNAL_STORAGE";
    StandInServer srv;
    SharedPreferences prefs;

    @Before
    public void reset() {
        MyApplication.interstitialCalls = 0;
        MyApplication.navigationCalls = 0;
        AppDatabase.instance = null;
        NativeAdLoader.instance = null;
        // Mode 0 is MODE_PRIVATE; start() writes the server links into this same file and the
        // tests read stored values back from it.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("admobad", 0);
    }

    @After
    public void stop() {
        // srv stays null in tests that never call start().
        if (srv != null) srv.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(W, R_);
    }

    /**
     * b is a DialogInterface button constant (-1 positive, -2 negative); idling afterwards runs
     * whatever the click handler posted.
     */
    static void press(AlertDialog d, int b) {
        d.getButton(b).performClick();
        idle();
    }

    /**
     * Pops the next started intent, requires it to target SearchAct and returns its "URL" extra;
     * with no intent started this fails with a NullPointerException.
     */
    static String url(Mainact a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("URL");
    }

    static JSONObject appData() throws Exception {
        // The path is relative to the working directory the tests run in.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/app_data.json"))));
    }

    // the stand-in server on data (stopped at once when data is null), then Mainact against it until key is stored
    Mainact start(JSONObject data, String key) throws Exception {
        // Stops a server left by an earlier start() in the same test, as the install-package test
        // calls start three times.
        if (srv != null) srv.stop();
        File f = File.createTempFile("data", ".json");
        f.deleteOnExit();
        // A null data argument is written as "{}", otherwise the JSON text of the object.
        Files.write(f.toPath(), String.valueOf(data == null ? "{}" : data).getBytes());
        // Port 0 lets the system pick a free port; baseUrl() reports the one chosen.
        srv = StandInServer.start(0, f, new File("stubs/server/files"));
        // commit() writes synchronously, so the links are stored before the activity is built and
        // reads them.
        prefs.edit().putString("auth_link", srv.baseUrl()).putString("data_link", srv.baseUrl() + "android_apps/api/").commit();
        // For null data the links are saved first and then the server stops, so the activity's
        // requests go to a closed port and take the failure path.
        if (data == null) srv.stop();
        Mainact a = Robolectric.buildActivity(Mainact.class).setup().get();
        // Keeps looping while the splash is visible or, when key is not null, while key is still
        // missing; at most 500 rounds of 20 ms, about 10 seconds. The sleep gives network work on
        // other threads time to finish, and idle() delivers what it posted to the main thread.
        for (int i = 0; i < 500 && (a.splashScreen.getVisibility() == View.VISIBLE || key != null && !prefs.contains(key)); i++) {
            idle();
            Thread.sleep(20);
        }
        // One last idle runs anything posted after the final check.
        idle();
        return a;
    }

    @Test
    public void startShowsHomeScreenWithBrowseButtons() {
        // No server is set up here; only the home views' visibility is checked.
        Mainact activity = Robolectric.buildActivity(Mainact.class).setup().get();
        int[] buttons = {R.id.btn_browseInstagram, R.id.btn_browseDailyMotion, R.id.btn_browseTwitter,
                R.id.btn_browseVimeo, R.id.btn_browsefb, R.id.edittext, R.id.home};
        for (int id : buttons) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void appDataStoresAdsShowsShortcutsAndHidesSplash() throws Exception {
        Mainact a = start(appData(), null);
        assertEquals(View.GONE, a.splashScreen.getVisibility());
        // The interstitial unit value comes from app_data.json and must be copied into
        // preferences.
        assertEquals("admob-ins-unit-1", prefs.getString("admob_ins", null));
        RecyclerView rv = a.findViewById(R.id.bookmark_rv);
        // app_data.json yields four shortcut rows; the first row's name and logo text are checked,
        // then clicking it must open its URL in SearchAct.
        assertEquals(4, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("YouTube", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("YOUTUBE", ((TextView) row.findViewById(R.id.logo_tv)).getText().toString());
        row.performClick();
        assertEquals("https://m.youtube.com/", url(a));
    }

    @Test
    public void inDownloadStatusIsStored() throws Exception {
        start(appData(), "isadd_indownload");
        // Default 0 makes this fail if the key was never written; start() waits for this key
        // before returning.
        assertEquals(1, prefs.getInt("isadd_indownload", 0));
    }

    @Test
    public void installPackageOffersAppAndErrorsHideSplash() throws Exception {
        JSONObject d = appData();
        // Adding install_package to the package's object makes startup show a dialog whose update
        // button opens playstorurl_front followed by that package name.
        d.getJSONObject("com.moregames.colorup").put("install_package", "com.example.app");
        Mainact a = start(d, null);
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg.isShowing());
        dlg.findViewById(R.id.update).performClick();
        assertEquals(Uri.parse(a.getString(R.string.playstorurl_front) + "com.example.app"), shadowOf(a).getNextStartedActivity().getData());
        // An empty JSON object and an unreachable server (null) must both still hide the splash
        // and leave bookmarkItems empty.
        for (JSONObject data : new JSONObject[]{new JSONObject(), null}) {
            a = start(data, null);
            assertEquals(View.GONE, a.splashScreen.getVisibility());
            assertEquals(0, a.bookmarkItems.size());
        }
    }
    @Test
    public void urlBarOpensTypedUrlAndSavesHistory() {
        grant();
        Mainact a = Robolectric.buildActivity(Mainact.class).setup().get();
        // Action 3 is EditorInfo.IME_ACTION_SEARCH; with empty text the activity only shows a
        // toast.
        a.urlEditText.onEditorAction(3);
        assertEquals("Please enter url", ShadowToast.getTextOfLatestToast());
        // With interstitialCalls at 4, submitting a URL shows a dialog first and starts no
        // activity until that dialog is dismissed, as the next asserts check.
        MyApplication.interstitialCalls = 4;
        a.urlEditText.setText("example.com");
        a.urlEditText.onEditorAction(3);
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("http://example.com", url(a));
        // A history screen (isbookmark false) built after the submit must list the URL the bar
        // saved.
        BookmarkAndHistoryAct h = Robolectric.buildActivity(BookmarkAndHistoryAct.class, new Intent().putExtra("isbookmark", false)).setup().get();
        idle();
        assertEquals("http://example.com", ((TextView) h.findViewById(R.id.text_history)).getText().toString());
    }

    @Test
    public void urlRules() {
        grant();
        Mainact a = Robolectric.buildActivity(Mainact.class).setup().get();
        String[] in = {"www.example.com", "m. vimeo .com/a b", "https://x.org", "funny cats"};
        String[] out = {"http://www.example.com", "http://m.vimeo.com/ab", "https://x.org", "https://www.google.com/search?num=20&q=funny cats"};
        for (int i = 0; i < in.length; i++) {
            a.urlEditText.setText(in[i]);
            a.urlEditText.onEditorAction(3);
            assertEquals(out[i], url(a));
        }
    }

    @Test
    public void sharedTextOpensSearchAtStartAndWhenRunning() {
        Intent s = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://vimeo.com/1");
        // Text shared as ACTION_SEND at launch is opened after a short delay, so the looper is run
        // 200 ms ahead; newIntent then repeats this for an activity already running.
        ActivityController<Mainact> c = Robolectric.buildActivity(Mainact.class, s).setup();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("https://vimeo.com/1", url(c.get()));
        c.newIntent(new Intent(s).putExtra(Intent.EXTRA_TEXT, "https://vimeo.com/2"));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("https://vimeo.com/2", url(c.get()));
    }

    @Test
    public void storagePermissionAnswers() {
        ActivityController<Mainact> c = Robolectric.buildActivity(Mainact.class).setup();
        Mainact a = c.get();
        String[] p = {R_};
        // -1 is PERMISSION_DENIED; the results below are sent for request code 1.
        int[] no = {-1};
        a.findViewById(R.id.allvideo).performClick();
        assertEquals(R_, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Clears anything started so far, so the settings intent below is the next one read.
        shadowOf(a).clearNextStartedActivities();
        a.onRequestPermissionsResult(1, p, no);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // After the first denial an alert appears; its negative button just closes it.
        press(d, -2);
        assertFalse(d.isShowing());
        // A second denial followed by the positive button opens this package's app details
        // settings.
        a.onRequestPermissionsResult(1, p, no);
        press(ShadowAlertDialog.getLatestAlertDialog(), -1);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:com.moregames.colorup", i.getDataString());
        // Coming back from settings through pause and resume asks again, this time for two
        // permissions.
        c.pause().resume();
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
        // With the rationale flag set, two more denials lead to an alert with the message below,
        // whose positive button asks again for one permission.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(R_, true);
        a.onRequestPermissionsResult(1, p, no);
        a.onRequestPermissionsResult(1, p, no);
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to allow permission for access media and download files", shadowOf(d).getMessage());
        press(d, -1);
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
        // Denying once more and pressing negative finishes the activity.
        a.onRequestPermissionsResult(1, p, no);
        press(ShadowAlertDialog.getLatestAlertDialog(), -2);
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineShowsRetryAndRestartsWhenBack() {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity"));
        // A disconnected network: type 1 (TYPE_WIFI), available but not connected.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 1, 0, true, false));
        ActivityController<Mainact> c = Robolectric.buildActivity(Mainact.class).setup();
        Mainact a = c.get();
        assertEquals(View.VISIBLE, a.retryView.getVisibility());
        // Running the looper one second ahead lets checkInternetRunnable run and set the retry
        // text.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("Please Connect To Internet", a.retryText.getText().toString());
        // While offline, retry opens the system settings screen.
        a.retryButton.performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // Once connected and the looper has run again, retry starts a new Mainact and finishes
        // this one.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, true));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        a.retryButton.performClick();
        assertEquals(Mainact.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        c.destroy();
        // Destroying the activity must remove checkInternetRunnable from the handler, so the check
        // does not keep running.
        assertFalse(a.handler.hasCallbacks(a.checkInternetRunnable));
    }
}

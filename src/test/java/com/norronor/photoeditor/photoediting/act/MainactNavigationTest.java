/*
 * Robolectric tests that drive Mainact through clicks on its home buttons, bottom bar, drawer
 * items, settings popup and back key. Each test checks which activity intent a click starts, which
 * permission it requests, or which of the two content containers is visible. reset() runs before
 * each test and gives every test a fresh activity whose DownloadService binding connects. tap() is
 * the shared step: click, close any dialog the click left open, then drain the main looper, so
 * assertions see the state after all posted work has run. next() and page() read the results: the
 * next started intent and the visibility codes of relativeLayout and frameLayout.
 */
package com.norronor.photoeditor.photoediting.act;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.moregames.colorup.R;
import com.norronor.photoeditor.photoediting.MyApplication;
import com.norronor.photoeditor.photoediting.hd_video.downloader.core.DownloadService;
import com.ornach.bitpermission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.bookmark.ui.DownloadServiceHolder;
import app.data.local.db.AppDatabase;
import app.nativead.NativeAdLoader;
import app.photo.editor.core.download.manager.DownloadManager;
import app.photo.editor.core.download.manager.entity.DownloadEntry;
import app.photo.editor.core.download.manager.observer.DownloadObservable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainactNavigationTest {
    /**
     * Write-storage permission; the site buttons and the share item are expected to ask for it
     * before doing anything else.
     */
    static final String W = "android.permission.WRITE_EXTERNAL_STORAGE";
    Application app;
    Mainact a;

    @Before
    public void reset() {
        // These counters are static, so they would carry over between tests in one JVM; zeroing
        // them makes every test start from the same count.
        MyApplication.interstitialCalls = 0;
        MyApplication.navigationCalls = 0;
        // Static singletons are nulled so no instance built during an earlier test is seen by this
        // one.
        AppDatabase.instance = null;
        NativeAdLoader.instance = null;
        DownloadManager.instance = null;
        DownloadObservable.instance = null;
        app = RuntimeEnvironment.getApplication();
        // Registers the binder from a new DownloadService's onBind(null) for that component, so a
        // bindService call for DownloadService connects inside Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), new DownloadService().onBind(null));
        // setup() takes the activity through create, start, post-create, resume and visible before
        // any tap.
        a = Robolectric.buildActivity(Mainact.class).setup().get();
    }

    // a tap that closes the navigation ad when it shows
    void tap(int id) {
        a.findViewById(id).performClick();
        // getLatestDialog can return a dialog from an earlier tap, so it is only dismissed when it
        // is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.dismiss();
        // Idling after the dismiss lets work queued by the click or by closing the dialog, such as
        // a startActivity, run before next() reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void grant() {
        shadowOf(app).grantPermissions(W, "android.permission.READ_EXTERNAL_STORAGE");
    }

    Intent next() {
        // Each call consumes the oldest unread started intent and returns null when none is left,
        // so tests read intents in the order they were started.
        return shadowOf(a).getNextStartedActivity();
    }

    String page() {
        // Visibility codes are View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE; for example "0 4"
        // means relativeLayout shown and frameLayout hidden, and "4 4" means both hidden.
        return a.relativeLayout.getVisibility() + " " + a.frameLayout.getVisibility();
    }

    @Test
    public void siteButtonsAskPermissionThenOpenSites() {
        tap(R.id.btn_browseInstagram);
        // Without the permission granted, the first site button requests write storage instead of
        // opening the site.
        assertEquals(W, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Drops anything started by that first tap, so the loop's next() calls only see the
        // intents started by the site buttons.
        shadowOf(a).clearNextStartedActivities();
        grant();
        // ids and urls are parallel arrays: the button at index i must start SearchAct with
        // urls[i] as its "URL" extra.
        int[] ids = {R.id.btn_browseInstagram, R.id.btn_browseDailyMotion, R.id.btn_browseTwitter, R.id.btn_browseVimeo, R.id.btn_browsefb};
        String[] urls = {"https://www.instagram.com/", "https://www.dailymotion.com/", "https://twitter.com", "https://vimeo.com", "https://www.facebook.com"};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            Intent n = next();
            assertEquals(SearchAct.class.getName(), n.getComponent().getClassName());
            assertEquals(urls[i], n.getStringExtra("URL"));
        }
    }

    @Test
    public void bottomBarAndDrawerSwitchTabs() {
        tap(R.id.allvideo);
        // Before read permission is granted, the all-videos tab only asks for it and the layout
        // stays on home ("4 4").
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("4 4", page());
        grant();
        tap(R.id.allvideo);
        assertEquals("0 4", page());
        // The same three states are checked twice: first from the bottom bar (allvideo, download,
        // home), then from the drawer (nav_all_video, nav_downloades, nav_home).
        tap(R.id.download);
        assertEquals("4 0", page());
        // The downloads state places a DownloadServiceHolder fragment in frame_layout.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof DownloadServiceHolder);
        tap(R.id.home);
        assertEquals("4 4", page());
        tap(R.id.nav_all_video);
        assertEquals("0 4", page());
        tap(R.id.nav_downloades);
        assertEquals("4 0", page());
        tap(R.id.nav_home);
        assertEquals("4 4", page());
    }

    @Test
    public void drawerOpensScreens() {
        tap(R.id.nav_setting);
        assertEquals(SettingAct.class.getName(), next().getComponent().getClassName());
        tap(R.id.nav_navbookmark);
        // Only the extra is checked here; the next item checks the target class too.
        assertTrue(next().getBooleanExtra("isbookmark", false));
        tap(R.id.nav_history);
        Intent h = next();
        assertEquals(BookmarkAndHistoryAct.class.getName(), h.getComponent().getClassName());
        // Default true makes this fail when the extra is missing, so it proves the history item
        // sends false explicitly.
        assertFalse(h.getBooleanExtra("isbookmark", true));
        tap(R.id.nav_rate_us);
        assertEquals("market://details?id=com.moregames.colorup", next().getDataString());
        tap(R.id.nav_more_app);
        assertEquals("market://dev?id=Sample+Dev+Team", next().getDataString());
    }

    @Test
    public void shareAppAsksPermissionThenSharesBanner() {
        // Without write permission, sharing starts PermissionActivity with the wanted permissions
        // in its "LIST" extra.
        tap(R.id.nav_share_app);
        Intent p = next();
        assertEquals(W, p.getStringArrayListExtra("LIST").get(0));
        // PermissionActivity is built from that intent, and then sent a grant result for request
        // code 1 (0 is PERMISSION_GRANTED); the chooser is expected as the next started intent.
        PermissionActivity pa = Robolectric.buildActivity(PermissionActivity.class, p).setup().get();
        grant();
        pa.onRequestPermissionsResult(1, new String[]{W}, new int[]{0});
        Intent c = next();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        // The chooser wraps the real share intent, whose text must end with the package details
        // query and whose stream extra must be a Uri.
        Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(s.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.moregames.colorup"));
        assertTrue(s.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
    }

    @Test
    public void popupTipsAndCards() {
        // Permissions are granted first, so these clicks are not turned into permission requests.
        grant();
        // Expected targets for popup positions 0, 1 and 2; positions 0 and 1 both open
        // BookmarkAndHistoryAct and differ only in isbookmark, which is true only at 0.
        String[] screens = {BookmarkAndHistoryAct.class.getName(), BookmarkAndHistoryAct.class.getName(), SettingAct.class.getName()};
        for (int i = 0; i < 3; i++) {
            // The popup is opened again on every pass and its latest ListView is clicked at
            // position i.
            tap(R.id.img_setting);
            PopupWindow w = shadowOf(app).getLatestPopupWindow();
            ListView l = (ListView) w.getContentView();
            // A null view and id 0 are passed because only the position matters to what is
            // asserted.
            l.performItemClick(null, i, 0);
            Intent n = next();
            assertEquals(screens[i], n.getComponent().getClassName());
            assertEquals(i == 0, n.getBooleanExtra("isbookmark", false));
        }
        tap(R.id.btn_use_tips);
        // tap() has already dismissed this dialog, but getLatestDialog still returns it and its
        // message view can still be read.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.home_use_tips_text), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        tap(R.id.whatsapp);
        assertEquals(Whasapp_status_act.class.getName(), next().getComponent().getClassName());
        tap(R.id.all_video);
        assertEquals(Video_storage_act.class.getName(), next().getComponent().getClassName());
        tap(R.id.rateus);
        assertEquals("https://play.google.com/store/apps/details?id=com.moregames.colorup", next().getDataString());
        tap(R.id.downloads);
        // The downloads card leads to the same state as the download tab: frameLayout shown,
        // relativeLayout hidden.
        assertEquals("4 0", page());
    }

    @Test
    public void backReturnsHomeThenExitDialog() {
        grant();
        // A download marked as in progress is put straight into DownloadManager's map, so the exit
        // path can be seen pausing it.
        DownloadEntry e = new DownloadEntry("http://127.0.0.1/v.mp4");
        e.status = DownloadEntry.DownloadStatus.downloading;
        DownloadManager.getInstance(app).entries.put(e.id, e);
        tap(R.id.allvideo);
        // KeyEvent(0, 4) is ACTION_DOWN with KEYCODE_BACK; from the all-videos page it returns to
        // home.
        a.dispatchKeyEvent(new KeyEvent(0, 4));
        assertEquals("4 4", page());
        tap(R.id.download);
        a.dispatchKeyEvent(new KeyEvent(0, 4));
        assertEquals("4 4", page());
        // On home, back opens exitDialog instead; cancel must close it without leaving.
        a.dispatchKeyEvent(new KeyEvent(0, 4));
        a.exitDialog.findViewById(R.id.layout_exit_cancel).performClick();
        assertFalse(a.exitDialog.isShowing());
        a.dispatchKeyEvent(new KeyEvent(0, 4));
        // The rate button opens the store page and also closes the dialog.
        a.exitDialog.findViewById(R.id.layout_exit_rate).performClick();
        assertEquals("market://details?id=com.moregames.colorup", next().getDataString());
        assertFalse(a.exitDialog.isShowing());
        a.dispatchKeyEvent(new KeyEvent(0, 4));
        // Confirming exit pauses the running entry, stops DownloadService and finishes the
        // activity.
        a.exitDialog.findViewById(R.id.exitapp).performClick();
        assertEquals(DownloadEntry.DownloadStatus.paused, e.status);
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}

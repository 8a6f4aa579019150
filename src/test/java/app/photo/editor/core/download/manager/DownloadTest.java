/*
 * Exercises downloads end to end. A local HTTP server serves a sample video, and DownloadService
 * runs a queued start only when the test calls run(). DownloadManager's DAO holds the rows that
 * the Downloads tab's DownloadManageFragment lists. Tests either seed rows with put() and open the
 * tab, or add an entry and let the service fetch it, then poll with idle() until the status,
 * stored length, file bytes or shown rows settle. The "/v/" handler can hold, cut or trickle a
 * transfer and records every Range header, so resumes can be checked by their starting byte.
 */
package app.photo.editor.core.download.manager;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.moregames.colorup.R;
import com.norronor.photoeditor.photoediting.MyApplication;
import com.norronor.photoeditor.photoediting.act.Mainact;
import com.norronor.photoeditor.photoediting.act.SearchAct;
import com.norronor.photoeditor.photoediting.hd_video.downloader.core.DownloadService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.bookmark.ui.DownloadManageFragment;
import app.bookmark.ui.DownloadServiceHolder;
import app.data.local.db.AppDatabase;
import app.nativead.MediaTypes;
import app.photo.editor.core.download.manager.entity.DownloadEntry;
import app.photo.editor.core.download.manager.entity.DownloadEntry.DownloadStatus;
import app.photo.editor.core.download.manager.observer.DownloadObservable;
import app.photo.editor.core.download.manager.observer.DownloadObserver;
import stubs.server.StandInServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall-screen qualifier matters because a ListView creates child views only for rows that fit,
 * and these tests count rows with getChildCount().
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DownloadTest {
    StandInServer s;
    Application app;
    DownloadService svc;
    DownloadManager dm;
    DownloadManageFragment f;
    byte[] data;
    /**
     * Byte offset of the midpoint. The handler pauses there, and seeded rows use it as their
     * partial length, shown as "102 kB" of "205 kB".
     */
    int half;
    /**
     * Written from server threads and read by the test thread, hence the concurrent list. A null
     * entry marks a request without Range.
     */
    List<String> ranges = new CopyOnWriteArrayList<>();
    /**
     * Stays closed so unranged "/v/" transfers park at the midpoint; tearDown always opens it.
     */
    CountDownLatch gate = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        AppDatabase.instance = null;
        DownloadManager.instance = null;
        DownloadObservable.instance = null;
        DownloadServiceHolder.service = null;
        MyApplication.interstitialCalls = MyApplication.navigationCalls = 0;
        MediaTypes.items.clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        File d = new File("stubs/server/files");
        data = Files.readAllBytes(new File(d, "sample.mp4").toPath());
        // Integer division, so for an odd length the first half is one byte shorter than the rest.
        half = data.length / 2;
        s = StandInServer.start(0, new File("stubs/server/app_data.json"), d);
        // serves sample.mp4 with Range; without Range it stops half-way until the gate opens,
        // "cut" closes there, and "trickle" sends eighths a quarter second apart
        s.server.createContext("/v/", new HttpHandler() {
            public void handle(HttpExchange x) throws IOException {
                String r = x.getRequestHeaders().getFirst("Range");
                String p = x.getRequestURI().getPath();
                // Recorded before any branch, so both full and ranged requests appear in the list.
                ranges.add(r);
                try {
                    // Only requests without Range get the scripted behaviour. A resume carrying
                    // Range gets the file through sendFile.
                    if (r == null) {
                        // The full length is announced even when the body is later cut short, so
                        // the client sees a truncated body.
                        x.sendResponseHeaders(200, data.length);
                        OutputStream o = x.getResponseBody();
                        if (p.contains("trickle")) {
                            for (int i = 0; i < 8; i++) {
                                // Chunk bounds run from length*i/8 to length*(i+1)/8, so rounding
                                // never drops bytes: a 10-byte body would go out as
                                // 1,1,1,2,1,1,1,2.
                                int from = data.length * i / 8;
                                o.write(data, from, data.length * (i + 1) / 8 - from);
                                o.flush();
                                // The 250 ms gaps keep the transfer mid-way long enough for the UI
                                // to show partial progress.
                                Thread.sleep(250);
                            }
                            return;
                        }
                        o.write(data, 0, half);
                        // Flushing makes the first half reach the client before the handler blocks
                        // or returns.
                        o.flush();
                        if (p.contains("cut")) {
                            return;
                        }
                        // Blocks until a test or tearDown counts the gate down. An interruption
                        // lands in the catch and the exchange is closed.
                        gate.await();
                        o.write(data, half, data.length - half);
                    } else {
                        s.sendFile(x, "sample.mp4");
                    }
                } catch (InterruptedException e) {
                } finally {
                    // Closing ends the exchange in every branch, including the early cut and
                    // trickle returns.
                    x.close();
                }
            }
        });
        app.getSharedPreferences("admobad", 0).edit().putString("auth_link", s.baseUrl())
                .putString("data_link", s.baseUrl() + "android_apps/api/").putString("admob_banner", "b").commit();
        svc = Robolectric.buildService(DownloadService.class).create().get();
        // Every bind to DownloadService then gets svc's binder, so the activities and the test
        // share one service and its executor.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), svc.onBind(null));
        dm = DownloadManager.getInstance(app);
    }

    @After
    public void tearDown() throws Exception {
        // The gate opens first so any handler parked at the midpoint can finish before the
        // executor and the server are stopped.
        gate.countDown();
        // shutdownNow interrupts downloads still running, and the wait lets them end before the
        // server stops.
        svc.executor.shutdownNow();
        svc.executor.awaitTermination(9, TimeUnit.SECONDS);
        s.stop();
    }

    void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep gives server and executor threads time to run, since they are not on the
        // looper. A 500-round poll therefore waits at least 10 seconds.
        Thread.sleep(20);
    }

    // runs the next start of DownloadService (binding records one without "id")
    void run() {
        Intent i;
        do {
            // If no start with "id" is queued, this returns null and the loop throws, so call
            // run() only after a download has been queued.
            i = shadowOf(app).getNextStartedService();
        } while (!i.hasExtra("id"));
        // onStartCommand is called directly, so each run() starts exactly one queued download;
        // tests that queue two starts call it twice.
        svc.onStartCommand(i, 0, 0);
    }

    void waitFor(DownloadEntry e, DownloadStatus st, int len) throws InterruptedException {
        // Waits for both the status and at least len bytes; a len of 0 checks the status alone.
        for (int i = 0; i < 500 && (e.status != st || e.currentLength < len); i++) {
            idle();
        }
        assertTrue(e.status + " " + e.currentLength, e.status == st && e.currentLength >= len);
    }

    DownloadEntry put(String name, DownloadStatus st, int len) throws Exception {
        // The "v/" prefix routes this row through the scripted handler when the service fetches
        // it.
        DownloadEntry e = new DownloadEntry(s.baseUrl() + "v/" + name);
        e.fileName = name;
        e.path = VideoPathResolver.getInstance().getDownloadFile(name).getPath();
        e.status = st;
        e.currentLength = len;
        e.totalLength = data.length;
        dm.dao.create(e);
        // The file holds exactly the first len bytes, matching currentLength, so a resume can
        // append from there.
        Files.write(new File(e.path).toPath(), java.util.Arrays.copyOf(data, len));
        return e;
    }

    Mainact main() {
        return Robolectric.buildActivity(Mainact.class).setup().get();
    }

    // opens the Downloads tab from the bottom bar; with rows, waits for their adapter
    Mainact tab(boolean rows) throws Exception {
        Mainact m = main();
        m.findViewById(R.id.download).performClick();
        // f is a field, so once found the loop stops at once. With rows false, only the fragment
        // is awaited, not its adapter.
        for (int i = 0; i < 300 && (f == null || (rows && f.adapter == null)); i++) {
            idle();
            androidx.fragment.app.Fragment h = m.getSupportFragmentManager().findFragmentByTag(DownloadServiceHolder.class.getName());
            // The list fragment lives in the child fragment manager of the holder, which is tagged
            // with DownloadServiceHolder's class name.
            f = h == null ? null : (DownloadManageFragment) h.getChildFragmentManager().findFragmentById(R.id.download_holder_container);
        }
        idle();
        return m;
    }

    Mainact tab() throws Exception {
        return tab(true);
    }

    // a reload's answer reaches the rows once the main thread handles it
    void reload(int rows) throws InterruptedException {
        // Reloads answer asynchronously, so the row count is polled rather than checked once.
        for (int i = 0; i < 100 && f.listview.getChildCount() != rows; i++) {
            idle();
        }
        assertEquals(rows, f.listview.getChildCount());
    }

    View row(int i, int id) {
        return f.listview.getChildAt(i).findViewById(id);
    }

    String text(int i, int id) {
        return ((TextView) row(i, id)).getText().toString();
    }

    @Test
    public void browserLoadsUrl() {
        SearchAct a = Robolectric.buildActivity(SearchAct.class, new Intent().putExtra("URL", s.baseUrl() + "page")).setup().get();
        assertEquals(s.baseUrl() + "page", shadowOf(a.webView).getLastLoadedUrl());
    }

    @Test
    public void foundVideoDownloadsIntoFolder() throws Exception {
        main();
        SearchAct a = Robolectric.buildActivity(SearchAct.class, new Intent().putExtra("URL", s.baseUrl())).setup().get();
        // Resources are fed straight to the WebViewClient: a stylesheet leaves the download button
        // hidden, while an .mp4 URL shows it.
        a.webViewClient.onLoadResource(a.webView, s.baseUrl() + "style.css");
        assertEquals(View.GONE, a.downloadButton.getVisibility());
        // This path is outside the scripted "/v/" context, so the gate does not hold it.
        String url = s.baseUrl() + "files/sample.mp4";
        a.webViewClient.onLoadResource(a.webView, url);
        assertEquals(View.VISIBLE, a.downloadButton.getVisibility());
        final List<DownloadStatus> seen = new ArrayList<>();
        // Records every status the observable reports, so the final one can be checked after
        // completion.
        DownloadObservable.getInstance(app).addObserver(new DownloadObserver() {
            public void onChanged(DownloadEntry e) {
                seen.add(e.status);
            }
        });
        a.downloadButton.performClick();
        assertEquals("Downloading sample.mp4", ShadowToast.getTextOfLatestToast());
        run();
        // The first broadcast marks the end of the transfer.
        for (int i = 0; i < 500 && shadowOf(app).getBroadcastIntents().isEmpty(); i++) {
            idle();
        }
        assertArrayEquals(data, Files.readAllBytes(VideoPathResolver.getInstance().getDownloadFile("sample.mp4").toPath()));
        // Entries are keyed by their URL.
        DownloadEntry stored = dm.dao.queryForId(url);
        assertEquals(DownloadStatus.done, stored.status);
        assertEquals(data.length, stored.currentLength);
        assertEquals(DownloadStatus.done, seen.get(seen.size() - 1));
        assertEquals("com.norronor.photoeditor.photoediting.DOWNLOAD_COMPLETE", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void downloadsTabShowsRowsAndReloads() throws Exception {
        put("w.mp4", DownloadStatus.waiting, 0);
        put("d.mp4", DownloadStatus.downloading, half);
        put("p.mp4", DownloadStatus.paused, half);
        put("e.mp4", DownloadStatus.error, half);
        tab();
        assertTrue(((android.view.ViewGroup) f.findViewById(R.id.ads_nfb)).getChildCount() > 0);
        // Rows keep insertion order: waiting, downloading, paused, error.
        assertEquals(4, f.listview.getChildCount());
        assertEquals("d.mp4", text(1, R.id.text_name));
        // The total comes from the totalLength set by put, so it shows even on a waiting row at 0
        // B.
        assertEquals("Waiting 0 B/205 kB", text(0, R.id.text_progress));
        assertEquals("Downloading 102 kB/205 kB", text(1, R.id.text_progress));
        assertEquals("Paused 102 kB/205 kB", text(2, R.id.text_progress));
        assertEquals("Network Error 102 kB/205 kB", text(3, R.id.text_progress));
        assertEquals("0KB/s", text(1, R.id.text_speed));
        // The bar counts bytes, not percent, so it holds half.
        assertEquals(half, ((android.widget.ProgressBar) row(1, R.id.progressBar)).getProgress());
        assertTrue(row(3, R.id.btn_download_control).isSelected());
        assertFalse(row(1, R.id.btn_download_control).isSelected());
        put("n.mp4", DownloadStatus.done, data.length);
        // The completion broadcast alone must trigger a reload that picks up the new row.
        app.sendBroadcast(new Intent("com.norronor.photoeditor.photoediting.DOWNLOAD_COMPLETE"));
        reload(5);
        put("v.mp4", DownloadStatus.done, data.length);
        // Becoming visible again also reloads.
        f.setUserVisibleHint(true);
        reload(6);
    }

    @Test
    public void rowFollowsProgressWithoutReload() throws Exception {
        DownloadEntry e = dm.addEntry(s.baseUrl() + "v/trickle.mp4");
        tab();
        DownloadManageFragment.DownloadAdapter a = f.adapter;
        // Before any response the total is unknown and shows as 0 B.
        assertEquals("Waiting 0 B/0 B", text(0, R.id.text_progress));
        run();
        // Polls until the shown length is no longer zero; the trickle keeps the transfer running
        // long enough to catch a middle value.
        for (int i = 0; i < 300 && text(0, R.id.text_progress).contains(" 0 B/"); i++) {
            idle();
        }
        assertEquals(DownloadStatus.downloading, e.status);
        assertTrue(text(0, R.id.text_progress), text(0, R.id.text_progress).matches("Downloading [1-9].* kB/205 kB"));
        // The adapter is unchanged, so the progress reached the row through the existing adapter.
        assertSame(a, f.adapter);
    }

    @Test
    public void cutTransferEndsAsErrorAndResumes() throws Exception {
        DownloadEntry e = dm.addEntry(s.baseUrl() + "v/cut.mp4");
        run();
        // The cut body ends at the midpoint with status error, not done.
        waitFor(e, DownloadStatus.error, half);
        assertEquals(DownloadStatus.error, dm.dao.queryForId(e.id).status);
        // A failed transfer sends no completion broadcast.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        tab();
        assertEquals("Network Error 102 kB/205 kB", text(0, R.id.text_progress));
        // The control on an error row queues a new start, which the run() below performs.
        row(0, R.id.btn_download_control).performClick();
        run();
        waitFor(e, DownloadStatus.done, data.length);
        // The resume asked for the rest from the stored length, and the appended bytes complete
        // the file.
        assertTrue(ranges.contains("bytes=" + half + "-"));
        assertArrayEquals(data, Files.readAllBytes(new File(e.path).toPath()));
    }

    @Test
    public void rowControlPausesAndResumesFromStoredLength() throws Exception {
        // Tab rows follow insertion order: this error row first, the slow download second.
        DownloadEntry err = put("e.mp4", DownloadStatus.error, half);
        DownloadEntry e = dm.addEntry(s.baseUrl() + "v/slow.mp4");
        run();
        // slow.mp4 is held at the midpoint by the closed gate, so it is mid-transfer when paused.
        waitFor(e, DownloadStatus.downloading, half);
        tab();
        View c = row(1, R.id.btn_download_control);
        c.performClick();
        // Pausing changes the in-memory entry at once.
        assertEquals(DownloadStatus.paused, e.status);
        assertTrue(c.isSelected());
        row(0, R.id.btn_download_control).performClick();
        // The manager's copy is read again: the control set the error row to waiting and queued a
        // start for it.
        err = dm.getEntry(err.id);
        assertEquals(DownloadStatus.waiting, err.status);
        // Opening the gate lets the held transfer continue, so the stored length below shows where
        // the pause stopped it.
        gate.countDown();
        // Submitting an empty task and waiting on it makes the test wait on the service executor
        // before reading the stored row.
        svc.executor.submit(new Thread()).get();
        int stored = dm.dao.queryForId(e.id).currentLength;
        assertEquals(DownloadStatus.paused, dm.dao.queryForId(e.id).status);
        // A value between half and the full length shows the pause stopped the transfer before it
        // finished.
        assertTrue(stored >= half && stored < data.length);
        c.performClick();
        assertFalse(c.isSelected());
        assertEquals(DownloadStatus.waiting, e.status);
        // Two starts are queued, one for each resumed row.
        run();
        run();
        waitFor(err, DownloadStatus.done, 0);
        waitFor(e, DownloadStatus.done, 0);
        // Each resume started from its own stored length: half for the error row, the paused
        // length for the other.
        assertTrue(ranges.contains("bytes=" + half + "-") && ranges.contains("bytes=" + stored + "-"));
        assertArrayEquals(data, Files.readAllBytes(new File(e.path).toPath()));
        assertArrayEquals(data, Files.readAllBytes(new File(err.path).toPath()));
    }

    @Test
    public void idleOrCancelledRowControlStartsIt() throws Exception {
        // Opened first so any fetch starting from byte 0 is not held at the midpoint.
        gate.countDown();
        DownloadEntry c = put("c.mp4", DownloadStatus.cancelled, half);
        DownloadEntry i = put("i.mp4", DownloadStatus.idle, 0);
        tab();
        // Row 0 is the cancelled entry and row 1 the idle one; the control starts both.
        row(0, R.id.btn_download_control).performClick();
        row(1, R.id.btn_download_control).performClick();
        run();
        run();
        waitFor(dm.getEntry(c.id), DownloadStatus.done, data.length);
        waitFor(dm.getEntry(i.id), DownloadStatus.done, data.length);
        assertArrayEquals(data, Files.readAllBytes(new File(c.path).toPath()));
        assertArrayEquals(data, Files.readAllBytes(new File(i.path).toPath()));
    }

    // the rows' list changes on the main thread only: the delete icon does nothing before the
    // first load, a load under way leaves the shown rows alone, an empty answer empties them and
    // hides the icon until rows come back
    @Test
    public void reloadsReachRowsOnMainThread() throws Exception {
        // While this thread holds the DownloadManager class monitor, any code synchronized on it
        // must wait. The tab opens and the delete icon is tried while that work is held back.
        synchronized (DownloadManager.class) {
            tab(false);
            f.img_dowbload_delete.performClick();
            assertEquals(View.INVISIBLE, f.bottom.getVisibility());
        }
        // Once the monitor is released, the empty answer arrives and hides the icon.
        for (int i = 0; i < 100 && f.img_dowbload_delete.getVisibility() != View.GONE; i++) {
            idle();
        }
        assertEquals(View.GONE, f.img_dowbload_delete.getVisibility());
        put("a.mp4", DownloadStatus.done, data.length);
        app.sendBroadcast(new Intent("com.norronor.photoeditor.photoediting.DOWNLOAD_COMPLETE"));
        reload(1);
        assertEquals(View.VISIBLE, f.img_dowbload_delete.getVisibility());
        put("b.mp4", DownloadStatus.done, data.length);
        f.refreshDownloads();
        // Sleeping instead of idling leaves the posted answer unhandled in the queue.
        for (int i = 0; i < 300 && !f.handler.hasMessages(1); i++) {
            Thread.sleep(10);
        }
        android.widget.ListView l = f.listview;
        // A forced layout pass, with the answer still queued, must keep the one row already shown.
        l.requestLayout();
        l.measure(View.MeasureSpec.makeMeasureSpec(l.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(l.getHeight(), View.MeasureSpec.EXACTLY));
        l.layout(l.getLeft(), l.getTop(), l.getRight(), l.getBottom());
        assertEquals(1, l.getChildCount());
        reload(2);
        // Deleting every entry through the service makes the next answer empty.
        for (DownloadEntry e : dm.getDownloadEntries()) {
            svc.delete(e);
        }
        idle();
        f.refreshDownloads();
        reload(0);
        assertEquals(View.GONE, f.img_dowbload_delete.getVisibility());
    }

    @Test
    public void deleteOneAsksFirst() throws Exception {
        DownloadEntry e = put("p.mp4", DownloadStatus.paused, half);
        tab();
        row(0, R.id.btn_downloadcancle).performClick();
        // The cancel button asks first, and No keeps both the row and its DAO entry.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Delete", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNotNull(dm.dao.queryForId(e.id));
        row(0, R.id.btn_downloadcancle).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the deletion reach the list.
        idle();
        assertNull(dm.dao.queryForId(e.id));
        assertFalse(new File(e.path).exists());
        assertEquals(0, f.listview.getChildCount());
        assertEquals("Delete video Sucessfully", ShadowToast.getTextOfLatestToast());
    }

    // each row's box is selected as its entry is, and its drawable shows it
    void boxes(boolean... want) throws InterruptedException {
        // Idling first lets the list redraw its boxes before they are read.
        idle();
        for (int i = 0; i < want.length; i++) {
            android.widget.CheckBox b = (android.widget.CheckBox) row(i, R.id.checkBox1);
            assertEquals("row " + i, want[i], b.isSelected());
            assertEquals("row " + i, want[i], f.downloadEntries.get(i).selected);
            // getCurrent() picks the state drawable's current layer, whose colour tells a selected
            // box from an unselected one.
            int colour = ((android.graphics.drawable.GradientDrawable) b.getButtonDrawable().getCurrent()).getColor().getDefaultColor();
            assertEquals("row " + i, app.getColor(want[i] ? R.color.colorPrimary : R.color.Gray6), colour);
        }
    }

    @Test
    public void deleteSeveralChecked() throws Exception {
        put("a.mp4", DownloadStatus.done, data.length);
        put("b.mp4", DownloadStatus.done, data.length);
        put("c.mp4", DownloadStatus.done, data.length);
        tab();
        // The delete icon enters select mode, which shows the bottom bar and every row's box.
        f.img_dowbload_delete.performClick();
        idle();
        assertEquals(View.VISIBLE, f.bottom.getVisibility());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row(i, R.id.checkBox1).getVisibility());
        }
        // Select all toggles: the first click checks all three boxes and relabels the button, the
        // second clears them.
        f.btn_all_select.performClick();
        assertEquals("(3)", f.delete_coun.getText().toString());
        assertEquals(app.getString(R.string.cancel_all_select), f.btn_all_select.getText().toString());
        boxes(true, true, true);
        f.btn_all_select.performClick();
        assertEquals("(0)", f.delete_coun.getText().toString());
        idle();
        boxes(false, false, false);
        row(0, R.id.checkBox1).performClick();
        row(2, R.id.checkBox1).performClick();
        assertEquals("(2)", f.delete_coun.getText().toString());
        boxes(true, false, true);
        // Deletes only the checked rows, leaving b.
        f.delete_rela.performClick();
        idle();
        assertEquals(1, dm.getDownloadEntries().size());
        assertEquals("b.mp4", text(0, R.id.text_name));
        assertEquals(1, f.listview.getChildCount());
    }

    @Test
    public void exitPausesDownloadsAndStopsService() throws Exception {
        Mainact m = main();
        // x.mp4 has no scripted name, so the closed gate holds it at the midpoint and it is still
        // downloading at exit.
        DownloadEntry e = dm.addEntry(s.baseUrl() + "v/x.mp4");
        run();
        waitFor(e, DownloadStatus.downloading, half);
        m.onBackPressed();
        // Choosing exit pauses running downloads, stores the paused state and stops the service.
        ShadowDialog.getLatestDialog().findViewById(R.id.exitapp).performClick();
        assertEquals(DownloadStatus.paused, e.status);
        assertEquals(DownloadStatus.paused, dm.dao.queryForId(e.id).status);
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(m.isFinishing());
    }
}

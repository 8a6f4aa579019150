/*
 * Tests the bookmark and history pages of BookmarkAndHistoryAct against AppDatabase, which is
 * built anew for each test. Bookmarks and history are seeded straight into the database, then the
 * activity opens on one page. Rows are read through their RecyclerView view holders, and bookmark
 * rows are tapped or long-pressed with raw touch events. The add and edit dialogs are filled and
 * confirmed by submit(). Assertions check both shown and stored rows, including the toasts that
 * refuse duplicates.
 */
package com.norronor.photoeditor.photoediting.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.moregames.colorup.R;
import com.norronor.photoeditor.photoediting.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.bookmark.ui.HistoryFragment;
import app.data.local.db.AppDatabase;
import app.data.local.model.Bookmark;
import app.data.local.model.HistoryItem;
import app.util.ViewUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookmarkAndHistoryActTest {
    Context app = RuntimeEnvironment.getApplication();
    BookmarkAndHistoryAct a;
    ActivityController<BookmarkAndHistoryAct> ac;

    @Before
    public void reset() {
        // Nulled so getInstance builds a new database for this test.
        AppDatabase.instance = null;
    }

    Bookmark bm(String name, String url) throws Exception {
        Bookmark b = new Bookmark(name, url);
        AppDatabase.getInstance(app).bookmarkDao().create(b);
        return b;
    }

    List<Bookmark> rows() throws Exception {
        return AppDatabase.getInstance(app).bookmarkDao().queryForAll();
    }

    void open(boolean isBookmark) {
        ac = Robolectric.buildActivity(BookmarkAndHistoryAct.class,
                new Intent(app, BookmarkAndHistoryAct.class).putExtra("isbookmark", isBookmark)).setup();
        a = ac.get();
        // Idling runs work posted during setup so the lists hold the seeded rows.
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView bmRv() {
        return a.bookmarkFragment.recyclerView;
    }

    RecyclerView histRv() {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryFragment) return ((HistoryFragment) f).recyclerView;
        }
        return null;
    }

    View row(RecyclerView rv, int i) {
        idle();
        // Idling first lays out any adapter change. A position not yet laid out has no view
        // holder, and this line throws.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    String text(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    void touch(int pos, boolean longPress) {
        RecyclerView rv = bmRv();
        View c = row(rv, pos);
        // Aiming at the row's centre in RecyclerView coordinates makes the touch land on that row.
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper a full second between down and up passes the long-press
        // timeout; a tap skips this step.
        if (longPress) ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    void longPressChoose(int pos, int item) {
        touch(pos, true);
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ShadowAlertDialog s = shadowOf(d);
        assertEquals("More operation", s.getTitle().toString());
        assertEquals("Delete", s.getItems()[0].toString());
        assertEquals("Edit", s.getItems()[1].toString());
        // Item 0 deletes and item 1 edits.
        s.clickOnItem(item);
        idle();
    }

    Dialog submit(String name, String url) {
        // Uses the newest dialog, so after a refused submit the same open dialog is filled again.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_name)).setText(name);
        ((EditText) d.findViewById(R.id.edit_url)).setText(url);
        d.findViewById(R.id.btn_ok).performClick();
        idle();
        return d;
    }

    @Test
    public void bookmarkPageShowsSquareCellsAfterHeaderOrTurnsToHistoryWhenEmpty() throws Exception {
        open(true);
        // An empty bookmark list turns the pager to the history page at index 1 and shows a toast.
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals("NO bookmarks", ShadowToast.getTextOfLatestToast());

        bm("A", "http://a/");
        bm("B", "http://b/");
        open(true);
        assertEquals(0, a.viewPager.getCurrentItem());
        // Two bookmarks plus a header row, so bookmark k sits at position k+1.
        assertEquals(3, bmRv().getAdapter().getItemCount());
        TextView h = (TextView) ((ViewGroup) row(bmRv(), 0)).getChildAt(0);
        assertEquals("Bookmarks", h.getText().toString());
        TextView c = row(bmRv(), 2).findViewById(R.id.text);
        assertEquals("B", c.getText().toString());
        // Three square cells share the screen width minus 6 dp. For example, a 1080 px width where
        // 6 dp is 6 px gives (1080-6)/3 = 358 px cells.
        int w = (MyApplication.getInstance().screenWidth - ViewUtils.dp(app, 6f)) / 3;
        assertEquals(w, c.getWidth());
        assertEquals(w, c.getHeight());
    }

    @Test
    public void addButtonSavesAndShowsBookmark() throws Exception {
        bm("A", "http://a/");
        open(true);
        a.findViewById(R.id.img_add).performClick();
        Dialog d = submit("C", "http://c/");
        // A valid submit closes the dialog and appends the bookmark at position 2, after the
        // header and A.
        assertFalse(d.isShowing());
        assertEquals(2, rows().size());
        assertEquals("C", text(bmRv(), 2, R.id.text));
    }

    @Test
    public void tapOpensSearchWithUrl() throws Exception {
        bm("A", "http://a/");
        bm("B", "http://b/");
        open(true);
        // Position 2 is B.
        touch(2, false);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), i.getComponent().getClassName());
        assertEquals("http://b/", i.getStringExtra("URL"));
    }

    @Test
    public void longPressDeletesOrEditsThatBookmark() throws Exception {
        Bookmark a1 = bm("A", "http://a/");
        bm("B", "http://b/");
        open(true);
        // Deleting position 2 removes only B, leaving the header and A.
        longPressChoose(2, 0);
        assertEquals(1, rows().size());
        assertEquals(a1.id, rows().get(0).id);
        assertEquals(2, bmRv().getAdapter().getItemCount());

        // Editing A updates the same stored row (same id) rather than adding one.
        longPressChoose(1, 1);
        submit("A2", "http://a2/");
        Bookmark e = rows().get(0);
        assertEquals(1, rows().size());
        assertEquals(a1.id, e.id);
        assertEquals("A2", e.name);
        assertEquals("http://a2/", e.url);
        assertEquals("A2", text(bmRv(), 1, R.id.text));
    }

    @Test
    public void historyListsNewestFirstAndTapOpensSearch() {
        for (int i = 0; i < 5; i++) AppDatabase.getInstance(app).addHistory(new HistoryItem("http://h" + i + "/"));
        open(false);
        // isbookmark false opens the history page.
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(5, histRv().getAdapter().getItemCount());
        // Newest first: h4, added last, is at position 0 and h0 at position 4. The history list
        // has no header row.
        assertEquals("http://h4/", text(histRv(), 0, R.id.text_history));
        assertEquals("http://h0/", text(histRv(), 4, R.id.text_history));
        row(histRv(), 0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), i.getComponent().getClassName());
        assertEquals("http://h4/", i.getStringExtra("URL"));
    }

    @Test
    public void saveFromHistoryAddsBookmarkShownOnBookmarkPage() throws Exception {
        AppDatabase.getInstance(app).addHistory(new HistoryItem("http://x/"));
        open(false);
        row(histRv(), 0).findViewById(R.id.img_save).performClick();
        idle();
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());
        // A bookmark saved from history uses its URL as its name as well.
        assertEquals("http://x/", rows().get(0).name);
        assertEquals("http://x/", rows().get(0).url);
        // The bookmark page updates without the activity being reopened.
        assertEquals(1, a.bookmarkFragment.adapter.getData().size());
        assertEquals("http://x/", text(bmRv(), 0, R.id.text));
        ac.destroy();
        // Once the activity is destroyed, no receiver for "BOOKMARKS_UPDATE" is left registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("BOOKMARKS_UPDATE")).isEmpty());
    }

    @Test
    public void deleteFromHistoryAsksThenDeletesOrKeeps() throws Exception {
        AppDatabase db = AppDatabase.getInstance(app);
        db.addHistory(new HistoryItem("http://x/"));
        db.addHistory(new HistoryItem("http://y/"));
        open(false);
        // The first round answers No and must keep both rows; the second answers Yes and removes
        // one.
        for (int b : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            row(histRv(), 0).findViewById(R.id.img_delete).performClick();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Do you want to Delete?", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
            d.getButton(b).performClick();
            idle();
        }
        assertEquals(1, histRv().getAdapter().getItemCount());
        assertEquals("http://y/", text(histRv(), 0, R.id.text_history));
        // The stored history matches the list, with one row left.
        assertEquals(1, db.helper.getDao(HistoryItem.class).queryForAll().size());
    }

    @Test
    public void duplicateRulesOfAddEditAndSave() throws Exception {
        bm("A", "http://a/");
        Bookmark b = bm("B", "http://b/");
        AppDatabase.getInstance(app).addHistory(new HistoryItem("http://a/"));
        open(true);
        a.findViewById(R.id.img_add).performClick();
        // Adding a URL already stored keeps the dialog open with a toast and saves nothing.
        assertTrue(submit("Z", "http://a/").isShowing());
        assertEquals("This URL is already saved", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows().size());

        longPressChoose(2, 1);
        // Editing B to A's name and URL is refused and B keeps its URL. The same dialog then takes
        // a new name with A's URL, and that edit is saved.
        submit("A", "http://a/");
        assertEquals("This URL is already saved", ShadowToast.getTextOfLatestToast());
        assertEquals("http://b/", AppDatabase.getInstance(app).bookmarkDao().queryForId(b.id).url);
        submit("B2", "http://a/");
        assertEquals("http://a/", AppDatabase.getInstance(app).bookmarkDao().queryForId(b.id).url);

        // The history page exists alongside the bookmark page, so its row is reachable even though
        // the activity opened on bookmarks.
        View save = row(histRv(), 0).findViewById(R.id.img_save);
        save.performClick();
        // The first save from this history row is accepted even though two bookmarks now hold its
        // URL; saving the same row again is refused.
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows().size());
        save.performClick();
        assertEquals("This URL is already saved", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows().size());
    }
}

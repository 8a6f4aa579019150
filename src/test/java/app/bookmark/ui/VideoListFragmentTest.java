/*
 * Robolectric tests for the video list, covering the main screen's All video tab and card, and the
 * play, rename and share actions in the storage screen's row sheet. Each test starts with two
 * copies of a sample clip, a.mp4 and b.mp4, in the download folder. The tests drive the UI through
 * helpers that lay out the list, tap a row, pick a sheet action and idle the main looper so that
 * posted work runs.
 */
package app.bookmark.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.moregames.colorup.R;
import com.norronor.photoeditor.photoediting.MyApplication;
import com.norronor.photoeditor.photoediting.act.Mainact;
import com.norronor.photoeditor.photoediting.act.Video_storage_act;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.photo.editor.core.download.manager.VideoPathResolver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    File dir;

    @Before
    public void setUp() throws Exception {
        // Grants both storage permissions up front. The first test denies read again on its own
        // activity to check that a permission request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Empties FileProvider's static cache through reflection, so content URIs are built from
        // this run's storage paths rather than paths cached by an earlier test.
        java.lang.reflect.Field f = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        f.setAccessible(true);
        ((java.util.Map) f.get(null)).clear();
        // The ad counters are static and survive from one test to the next, so they are reset to
        // make every ad decision start from the first call.
        MyApplication.interstitialCalls = 0;
        MyApplication.navigationCalls = 0;
        dir = VideoPathResolver.getInstance().getDownloadFile("");
        // Both files are byte-identical copies, so the tests tell them apart only by name.
        for (String n : new String[]{"a.mp4", "b.mp4"}) {
            Files.copy(Paths.get("stubs/server/files/sample.mp4"), new File(dir, n).toPath());
        }
    }

    RecyclerView list(android.app.Activity a) {
        // Runs pending main-looper tasks so the fragment has filled its list before it is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.video_list);
        // A manual measure and a 1000 by 2000 layout make the RecyclerView create its child views;
        // without a layout pass, getChildAt returns no rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    String name(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.text_name)).getText().toString();
    }

    /**
     * Tapping a row opens the action sheet, and the action index picks a row in it; the tests use
     * 0 for play, 1 for rename and 2 for share. The method returns the newest dialog after idling,
     * which is the rename dialog when action 1 is chosen.
     */
    Object act(RecyclerView rv, int row, int action) {
        rv.getChildAt(row).performClick();
        LinearLayout sheet = ShadowDialog.getLatestDialog().findViewById(R.id.action_list);
        sheet.getChildAt(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void allVideoTabAndCardListDownloadFolder() {
        Mainact m = Robolectric.buildActivity(Mainact.class).setup().get();
        String read = "android.permission.READ_EXTERNAL_STORAGE";
        // With read denied, the tap is expected to request that permission and leave the video
        // layout invisible.
        shadowOf(m).denyPermissions(read);
        m.findViewById(R.id.allvideo).performClick();
        assertEquals(read, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(android.view.View.INVISIBLE, m.findViewById(R.id.relative_layout).getVisibility());
        shadowOf(m).grantPermissions(read);
        // The denied tap may have advanced the navigation counter, so it is zeroed again before
        // the granted tap.
        MyApplication.navigationCalls = 0;
        m.findViewById(R.id.allvideo).performClick();
        RecyclerView rv = list(m);
        assertEquals(android.view.View.VISIBLE, m.findViewById(R.id.relative_layout).getVisibility());
        // The expected rows follow alphabetical name order here and in every later test, with
        // a.mp4 before b.mp4.
        assertEquals("b.mp4", name(rv, 1));
        // A Glide target tag on the thumbnail view shows that an image load was started into it.
        assertNotNull(rv.getChildAt(0).findViewById(R.id.img).getTag(R.id.glide_custom_view_target_tag));
        m.findViewById(R.id.all_video).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(Video_storage_act.class.getName(), i.getComponent().getClassName());
        rv = list(Robolectric.buildActivity(Video_storage_act.class, i).setup().get());
        // The 2000 px tall layout is enough for both rows to exist as children.
        assertEquals(2, rv.getChildCount());
        assertEquals("a.mp4", name(rv, 0));
    }

    RecyclerView storage() {
        return list(Robolectric.buildActivity(Video_storage_act.class).setup().get());
    }

    Intent chooser(String title) {
        Intent c = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        assertEquals(title, c.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real intent in EXTRA_INTENT. The helper checks the wrapper's
        // action and title, then returns the inner intent.
        return c.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void playOpensVideoThroughFileProvider() {
        act(storage(), 1, 0);
        Intent v = chooser("Play Using");
        assertEquals(Intent.ACTION_VIEW, v.getAction());
        assertEquals("video/*", v.getType());
        // The URI's authority names the app's file provider, and its path ends in the file name,
        // so a content URI is sent instead of the raw file path.
        assertEquals("com.moregames.colorup.fileProvider", v.getData().getAuthority());
        assertTrue(v.getData().getPath().endsWith("/b.mp4"));
    }

    @Test
    public void shareSendsMp4ThroughFileProvider() {
        act(storage(), 0, 2);
        Intent v = chooser("Share Using");
        assertEquals(Intent.ACTION_SEND, v.getAction());
        assertEquals("video/mp4", v.getType());
        Uri u = v.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.moregames.colorup.fileProvider", u.getAuthority());
        assertTrue(u.getPath().endsWith("/a.mp4"));
    }

    @Test
    public void renameOkRenamesOnDiskCancelLeavesIt() {
        Video_storage_act a = Robolectric.buildActivity(Video_storage_act.class).setup().get();
        RecyclerView rv = list(a);
        AlertDialog d = (AlertDialog) act(rv, 0, 1);
        assertEquals("Type new name:", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        EditText e = edit(d);
        // The dialog pre-fills the name without its extension, with four spaces in front.
        assertEquals("    a", e.getText().toString());
        e.setText("clip");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Typing clip keeps the .mp4 extension and renames the file in place, leaving no copy of
        // a.mp4.
        assertTrue(new File(dir, "clip.mp4").exists());
        assertFalse(new File(dir, "a.mp4").exists());
        rv = list(a);
        assertEquals("clip.mp4", name(rv, 1));
        d = (AlertDialog) act(rv, 0, 1);
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel closes the dialog and leaves both files exactly as they were.
        assertFalse(d.isShowing());
        assertEquals(2, dir.list().length);
        assertTrue(new File(dir, "b.mp4").exists());
    }

    EditText edit(AlertDialog d) {
        // The name field is the first child of the dialog's custom view.
        return (EditText) ((android.view.ViewGroup) d.findViewById(R.id.custom)).getChildAt(0);
    }

    @Test
    public void renameKeepsExtensionAndDropsLeadingSpaces() throws Exception {
        Files.copy(Paths.get("stubs/server/files/sample.mp4"), new File(dir, "my.clip.mp4").toPath());
        Video_storage_act a = Robolectric.buildActivity(Video_storage_act.class).setup().get();
        AlertDialog d = (AlertDialog) act(list(a), 0, 1);
        // The selection ends at 5, after the four leading spaces and the single letter of a.
        assertEquals(5, edit(d).getSelectionEnd());
        // Pressing OK without edits keeps a.mp4, because the leading spaces are dropped before
        // renaming.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = list(a);
        d = (AlertDialog) act(rv, 2, 1);
        // Only the last extension is removed from my.clip.mp4, so the inner dot stays in the
        // editable name.
        assertEquals("    my.clip", edit(d).getText().toString());
        edit(d).setText(" x.y");
        // The typed leading space is dropped and .mp4 is added after the dotted name, giving
        // x.y.mp4.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rv = list(a);
        assertEquals("a.mp4", name(rv, 0));
        assertEquals("x.y.mp4", name(rv, 2));
        // Three files remain, a.mp4, b.mp4 and x.y.mp4, so neither rename left an extra file
        // behind.
        assertEquals(3, dir.list().length);
    }
}

/*
 * Robolectric tests of screens opened from Mainact: the status list, the saved videos list and
 * settings. setUp() grants both storage permissions, roots public storage folders at the external
 * storage directory, zeroes the ad counters and builds Mainact. open() clicks a view in Mainact,
 * requires the next started intent to target the given class, builds that activity from the intent
 * and drains the looper. The first test links two screens: a status saved from one list must then
 * show up in the saved videos list.
 */
package com.norronor.photoeditor.photoediting.act;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.moregames.colorup.R;
import com.norronor.photoeditor.photoediting.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.photo.editor.core.download.manager.VideoPathResolver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WhatsappAndSettingTest {
    Mainact m;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // Public storage folders resolve under the external storage root, where the tests create
        // their files.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        MyApplication.interstitialCalls = 0;
        MyApplication.navigationCalls = 0;
        m = Robolectric.buildActivity(Mainact.class).setup().get();
    }

    String text(View v, int i) {
        return ((TextView) v.findViewById(i)).getText().toString();
    }

    <T extends android.app.Activity> T open(int id, Class<T> c) {
        m.findViewById(id).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void whatsappCardListsStatusesAndTapSavesCopy() throws Exception {
        File st = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        st.mkdirs();
        // All three files are copies of the same sample; only the .jpg and .mp4 are expected as
        // rows, the .txt is left out.
        for (String n : new String[]{"s1.jpg", "s2.mp4", "note.txt"}) {
            Files.copy(Paths.get("stubs/server/files/sample.mp4"), new File(st, n).toPath());
        }
        Whasapp_status_act w = open(R.id.whatsapp, Whasapp_status_act.class);
        ListView lv = w.findViewById(R.id.status_list);
        // A ListView creates no child rows until measured and laid out; 1000 by 2000 leaves room
        // for every row.
        lv.measure(0, 0);
        lv.layout(0, 0, 1000, 2000);
        assertEquals(2, lv.getChildCount());
        assertEquals("s2.mp4", text(lv.getChildAt(1), R.id.text_name));
        assertEquals(View.GONE, w.findViewById(R.id.text_no_status).getVisibility());
        // Clicking the s2.mp4 row saves a copy; its length matching 204800 shows the whole file
        // was copied to the path VideoPathResolver gives for that name.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        File saved = VideoPathResolver.getInstance().getDownloadFile("s2.mp4");
        assertEquals(204800, saved.length());
        // The saved copy must then be the first row of the saved videos list.
        Video_storage_act v = open(R.id.all_video, Video_storage_act.class);
        RecyclerView rv = v.findViewById(R.id.video_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals("s2.mp4", text(rv.getChildAt(0), R.id.text_name));
    }

    @Test
    public void noStatusFolderSaysNone() {
        // No status folder exists in this test, so the empty message shows and the list is hidden.
        Whasapp_status_act w = open(R.id.whatsapp, Whasapp_status_act.class);
        assertEquals(View.VISIBLE, w.findViewById(R.id.text_no_status).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.status_list).getVisibility());
    }

    @Test
    public void drawerSettingsShowsDownloadFolder() {
        SettingAct s = open(R.id.nav_setting, SettingAct.class);
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/VideoDownloader");
        // Settings shows the download folder path, and the folder exists once settings is open.
        assertEquals(dir.getAbsolutePath(), text(s.getWindow().getDecorView(), R.id.text_download_path));
        assertTrue(dir.isDirectory());
    }
}

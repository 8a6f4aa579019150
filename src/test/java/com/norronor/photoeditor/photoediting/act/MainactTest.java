package com.norronor.photoeditor.photoediting.act;

import android.view.View;

import com.moregames.colorup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainactTest {

    @Test
    public void startShowsHomeScreenWithBrowseButtons() {
        Mainact activity = Robolectric.buildActivity(Mainact.class).setup().get();
        int[] buttons = {R.id.btn_browseInstagram, R.id.btn_browseDailyMotion, R.id.btn_browseTwitter,
                R.id.btn_browseVimeo, R.id.btn_browsefb, R.id.edittext, R.id.home};
        for (int id : buttons) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }
}

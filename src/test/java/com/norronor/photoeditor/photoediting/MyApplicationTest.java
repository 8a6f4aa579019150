/*
 * Checks that MyApplication shows an ad dialog on every adFrequency-th interstitial call and every
 * navigationAdFrequency-th navigation call. When no ad shows, the action runs at once; when one
 * shows, it runs only after the ad is closed.
 */
package com.norronor.photoeditor.photoediting;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nativead.AdCallback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    int runs;

    @Test
    public void adsShowAtTheirFrequenciesAndActionRunsWhenClosed() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.interstitialCalls = 0;
        MyApplication.navigationCalls = 0;
        MyApplication.adFrequency = 3;
        MyApplication.navigationAdFrequency = 2;
        AdCallback cb = new AdCallback() {
            @Override
            public void run() {
                runs++;
            }
        };
        // f is 3 for the interstitial round and 2 for the navigation round. Each round makes 2f
        // calls, so the ad shows at calls 3 and 6, then at 2 and 4.
        for (int f = 3; f >= 2; f--) {
            runs = 0;
            for (int i = 1; i <= 2 * f; i++) {
                if (f == 3) MyApplication.runWithInterstitial(a, cb);
                else MyApplication.runWithNavigationAd(a, cb);
                Dialog d = ShadowDialog.getLatestDialog();
                // A dialog left over from an earlier call counts only while it is still showing.
                boolean shown = d != null && d.isShowing();
                assertEquals(i % f == 0, shown);
                assertEquals(shown ? i - 1 : i, runs);
                if (shown) {
                    ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    assertEquals(i, runs);
                }
            }
        }
    }
}

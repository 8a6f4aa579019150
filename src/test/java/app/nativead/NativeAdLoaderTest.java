/*
 * Checks how the ad loader chooses an ad network and fills a container, run under Robolectric.
 * Each test starts with a fresh NativeAdLoader singleton and a cleared "admobad" preference file.
 * That file holds the unit ids and the "which_ad" slot, which the loader reads and moves on as it
 * fills. The net helper names what landed in a container from the first child's view ids. Tests
 * compare that code and the stored slot before and after each load.
 */
package app.nativead;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.moregames.colorup.R;
import com.norronor.photoeditor.photoediting.MyApplication;
import com.norronor.photoeditor.photoediting.act.Mainact;
import com.norronor.photoeditor.photoediting.hd_video.downloader.core.DownloadService;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import h.i.b.a.a.h_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences p = app.getSharedPreferences("admobad", 0);

    @Before
    public void setUp() {
        // Nulled so the next lookup builds a new loader against the preferences written below.
        NativeAdLoader.instance = null;
        MyApplication.interstitialCalls = 0;
        // clear() runs first so "which_ad" and any enable flags left by another test are dropped,
        // and rotation starts from an unset slot. The four ids give the native and banner loaders
        // a unit id each.
        p.edit().clear().putString("admob_nativ", "an").putString("facebook_nativ", "fn")
                .putString("admob_banner", "ab").putString("facebook_banner", "fb").commit();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ViewGroup home() {
        Mainact a = Robolectric.buildActivity(Mainact.class).setup().get();
        // Idling runs whatever activity setup posted to the main looper before the container is
        // read.
        idle();
        return a.findViewById(R.id.nativ_ads);
    }

    String net(ViewGroup c) {
        // "-" marks an empty container, as expected in the "000" rotation row.
        if (c.getChildCount() == 0) return "-";
        View v = c.getChildAt(0);
        int[] ids = {R.id.uadview, R.id.native_ad_media, R.id.native_icon_view, R.id.imgtop, R.id.native_ad_title};
        String[] n = {"AN", "FN", "FB", "SN", "SB"};
        // Ids are tried in array order and the first match wins. A layout holding both
        // native_ad_media and native_ad_title reads as "FN", not "SB".
        for (int i = 0; i < 5; i++) if (v.findViewById(ids[i]) != null) return n[i];
        // With none of the listed ids present, the child's own type decides between "AB" and "?".
        return v instanceof h_2 ? "AB" : "?";
    }

    String text(ViewGroup c, int id) {
        return ((TextView) c.findViewById(id)).getText().toString();
    }

    @Test
    public void homeRotatesNativeAdsOnEachStart() {
        String[] n = {"AN", "FN", "SN"};
        int[] t = {R.id.ad_headline, R.id.native_ad_title, R.id.native_ad_title};
        String[] s = {"AdMob native an", "Facebook native fn", "StartApp native"};
        // Nothing is reset between rounds. Each home() builds a new activity against the same
        // preferences, so the slot stored by one start picks the next start's network.
        for (int i = 0; i < 3; i++) {
            ViewGroup c = home();
            assertEquals(n[i], net(c));
            assertEquals(s[i], text(c, t[i]));
            // The slot after start i is (i+1)%3+1: 2 after the first start, 3 after the second,
            // then back to 1. This matches the AN, FN, SN order shown.
            assertEquals((i + 1) % 3 + 1, p.getInt("which_ad", 0));
        }
    }

    @Test
    public void downloadsTabShowsNativeBanner() {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // Mainact's bind to DownloadService then receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                Robolectric.buildService(DownloadService.class).create().get().onBind(null));
        Mainact a = Robolectric.buildActivity(Mainact.class).setup().get();
        a.findViewById(R.id.downloads).performClick();
        idle();
        ViewGroup c = a.findViewById(R.id.ads_nfb);
        assertEquals("FB", net(c));
        assertEquals("Facebook banner fb", text(c, R.id.native_ad_title));
        // The activity's home container stores slot 2 first, as in the rotation test. The tab's
        // banner therefore comes from slot 2's network and leaves slot 3.
        assertEquals(3, p.getInt("which_ad", 0));
    }

    @Test
    public void rotationRules() {
        // Each row reads: enable flags, slot before, expected code, slot after. The flags follow
        // the order of keys. "101 1 AN 3": slot 1 shows its network, and since slot 2 is off the
        // stored slot moves on to 3. "000 1 - 1" leaves the container empty and the slot
        // unchanged.
        String[] rows = {"111 1 AN 2", "111 2 FN 3", "111 3 SN 1", "101 1 AN 3", "101 3 SN 1", "011 2 FN 3",
                "011 3 SN 2", "110 1 AN 2", "110 2 FN 1", "010 1 FN 1", "100 1 AN 1", "001 1 SN 1", "000 1 - 1"};
        String[] keys = {"admobenable", "facebookenable", "unityenable"};
        for (String r : rows) {
            String[] f = r.split(" ");
            // All-enabled rows start the loop at 1, so only the direct loader runs for them. Every
            // other row also goes through the home screen (home == 0).
            for (int home = r.startsWith("111") ? 1 : 0; home < 2; home++) {
                // Only the slot and the flags are rewritten; the unit ids from setUp stay in
                // place.
                SharedPreferences.Editor e = p.edit().putInt("which_ad", Integer.parseInt(f[1]));
                for (int i = 0; i < 3; i++) e.putString(keys[i], "" + f[0].charAt(i));
                e.commit();
                ViewGroup c = new FrameLayout(app);
                if (home == 0) {
                    // Nulling the singleton makes the new activity build a fresh loader that sees
                    // the flags just written.
                    NativeAdLoader.instance = null;
                    c = home();
                } else {
                    new NativeAdLoader(app).loadNativeAd(c);
                    idle();
                }
                // A direct loadNativeAd call on a plain container fills it in banner form, so the
                // expected code's 'N' becomes 'B' (AN to AB, and so on). The row text serves as
                // the failure message.
                assertEquals(r, home == 0 ? f[2] : f[2].replace('N', 'B'), net(c));
                assertEquals(r, Integer.parseInt(f[3]), p.getInt("which_ad", 0));
            }
        }
    }

    @Test
    public void missingUnitIdLeavesContainer() {
        // With no unit ids, none of the four loaders may touch the container: its one child and
        // its GONE visibility must survive.
        p.edit().clear().commit();
        NativeAdLoader l = new NativeAdLoader(app);
        FrameLayout c = new FrameLayout(app);
        View m = new View(app);
        c.addView(m);
        c.setVisibility(View.GONE);
        l.loadAdmobNative(c);
        l.loadFacebookNative(c);
        l.loadAdmobBanner(c);
        l.loadFacebookBanner(c);
        idle();
        assertEquals(1, c.getChildCount());
        assertSame(m, c.getChildAt(0));
        assertEquals(View.GONE, c.getVisibility());
    }

    @Test
    public void adClicksReachTheAd() {
        NativeAdLoader l = new NativeAdLoader(app);
        FrameLayout c = new FrameLayout(app);
        int[][] ids = {{R.id.imgtop, R.id.imgbot, R.id.native_ad_icon, R.id.native_ad_title, R.id.native_ad_body,
                R.id.native_ad_call_to_action}, {R.id.native_ad_icon, R.id.native_ad_title, R.id.native_ad_body,
                R.id.native_ad_call_to_action}, {R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_call_to_action,
                R.id.native_ad_icon, R.id.native_ad_social_context}, {R.id.native_ad_title, R.id.native_ad_social_context,
                R.id.native_icon_view, R.id.b_name}};
        // The same container takes all four loads in turn, and ids[k] lists the views load k
        // should make clickable.
        for (int k = 0; k < 4; k++) {
            if (k == 0) l.loadStartAppNative(c);
            if (k == 1) l.loadStartAppNativeBanner(c);
            if (k == 2) l.loadFacebookNative(c);
            if (k == 3) l.loadFacebookBanner(c);
            idle();
            for (int id : ids[k]) c.findViewById(id).performClick();
            // StartApp clicks are counted on the first ad of the last created StartAppNativeAd.
            // Facebook clicks are counted on the native ad held by the AdOptionsView in
            // ad_choices_container. Equality with the id count means each listed view passed
            // exactly one click through.
            int n = k < 2 ? StartAppNativeAd.last.getNativeAds().get(0).clicks
                    : ((AdOptionsView) ((ViewGroup) c.findViewById(R.id.ad_choices_container)).getChildAt(0)).nativeAd.clicks;
            assertEquals(ids[k].length, n);
        }
    }
}

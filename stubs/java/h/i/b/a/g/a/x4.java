// Stand-in for Google Mobile Ads (renamed): the unified native ad implementation. Its texts name the
// unit it was loaded for; media and icon are solid colours. Impressions and clicks are only counted.
package h.i.b.a.g.a;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import h.i.b.a.a.u.j_2;

public class x4 extends j_2 {
    public String unitId;
    public Assets a;
    public Image c;
    public int impressions;
    public int clicks;

    public x4(String unitId) {
        this.unitId = unitId;
        this.a = new Assets(unitId);
        this.c = new Image(new ColorDrawable(0xFF43A047));
    }

    @Override
    public String a() {
        return "AdMob advertiser";
    }

    @Override
    public String b() {
        return "AdMob native body " + unitId;
    }

    @Override
    public String c() {
        return "Install";
    }

    @Override
    public Double d() {
        return 4.5;
    }

    @Override
    public void e() {
        impressions++;
    }

    public static class Assets {
        public String unitId;

        public Assets(String unitId) {
            this.unitId = unitId;
        }

        public String d() throws RemoteException {
            return "AdMob native " + unitId;
        }

        public Drawable F0() throws RemoteException {
            return new ColorDrawable(0xFF1E88E5);
        }
    }

    public static class Image {
        public Drawable b_3;

        public Image(Drawable drawable) {
            this.b_3 = drawable;
        }
    }
}

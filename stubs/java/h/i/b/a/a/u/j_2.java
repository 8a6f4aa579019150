// Stand-in for Google Mobile Ads (renamed): the unified native ad (a advertiser, b body, c call to
// action, d star rating, e record impression) and its loaded listener a.
package h.i.b.a.a.u;

public abstract class j_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Double d();

    public abstract void e();

    public interface a {
        void a(j_2 unifiedNativeAd);
    }
}

// Stand-in for Google Mobile Ads (renamed): AdListener (c failed to load, g loaded; b, h, f, n the
// other ad events, which the stand-ins never call).
package h.i.b.a.a;

public abstract class c_2 {
    public void c(int errorCode) {
    }

    public void g() {
    }

    public void b() {
    }

    public void h() {
    }

    public void f() {
    }

    public void n() {
    }
}

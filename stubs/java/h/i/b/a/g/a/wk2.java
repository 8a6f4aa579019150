// Stand-in for Google Mobile Ads (renamed): wraps an AdListener (h.i.b.a.a.c_2).
package h.i.b.a.g.a;

import h.i.b.a.a.c_2;

public class wk2 {
    public c_2 listener;

    public wk2(c_2 listener) {
        this.listener = listener;
    }
}

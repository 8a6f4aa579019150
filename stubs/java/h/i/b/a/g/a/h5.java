// Stand-in for Google Mobile Ads (renamed): wraps the unified native ad loaded listener.
package h.i.b.a.g.a;

import h.i.b.a.a.u.j_2;

public class h5 {
    public j_2.a listener;

    public h5(j_2.a listener) {
        this.listener = listener;
    }
}

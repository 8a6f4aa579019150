// Stand-in for Google Mobile Ads (renamed): wraps the native ad options.
package h.i.b.a.g.a;

import h.i.b.a.a.u.c_2;

public class m2 {
    public c_2 options;

    public m2(c_2 options) {
        this.options = options;
    }
}

// Stand-in for Google Mobile Ads (renamed): native ad options and their builder a (e = video options).
package h.i.b.a.a.u;

import h.i.b.a.a.s;

public class c_2 {
    public s e;

    public c_2(a builder) {
        this.e = builder.e;
    }

    public static class a {
        public s e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}

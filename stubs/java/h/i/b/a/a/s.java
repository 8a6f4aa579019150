// Stand-in for Google Mobile Ads (renamed): video options and their builder a (a = start muted).
package h.i.b.a.a;

public class s {
    public boolean a;

    public s(a builder, Object unused) {
        this.a = builder.a;
    }

    public static class a {
        public boolean a;
    }
}

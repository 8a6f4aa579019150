// Stand-in for Google Mobile Ads (renamed): AdRequest and its builder a.
package h.i.b.a.a;

public class e_2 {
    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}

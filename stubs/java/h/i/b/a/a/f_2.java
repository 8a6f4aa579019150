// Stand-in for Google Mobile Ads (renamed): AdSize; f is the 320x50 banner.
package h.i.b.a.a;

public class f_2 {
    public static final f_2 f = new f_2(320, 50);
    public int width;
    public int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

// Stand-in for Google Mobile Ads (renamed): the SDK's singleton whose field b is the client factory.
package h.i.b.a.g.a;

public class am2 {
    public static am2 j = new am2();
    public pl2 b = new pl2();
}

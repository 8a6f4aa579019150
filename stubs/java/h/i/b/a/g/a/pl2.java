// Stand-in for Google Mobile Ads (renamed): the client factory that am2.j.b holds.
package h.i.b.a.g.a;

public class pl2 {
}

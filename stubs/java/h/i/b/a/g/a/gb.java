// Stand-in for Google Mobile Ads (renamed): the mediation adapter creator handed to vl2.
package h.i.b.a.g.a;

public class gb {
}

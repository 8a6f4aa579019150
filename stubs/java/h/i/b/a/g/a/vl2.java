// Stand-in for Google Mobile Ads (renamed): the AdLoader builder task; b(..) gives the lm2 loader builder.
package h.i.b.a.g.a;

import android.content.Context;

public class vl2 {
    public String unitId;

    public vl2(pl2 clientFactory, Context context, String unitId, gb adapterCreator) {
        this.unitId = unitId;
    }

    public lm2 b(Context context, boolean unused) {
        return new lm2(context, unitId);
    }
}

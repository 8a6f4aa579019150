// Stand-in for Google Mobile Ads (renamed): the AdLoader builder interface (r1 native listener,
// T2 ad options, X1 AdListener, I3 build).
package h.i.b.a.g.a;

import android.content.Context;
import android.os.RemoteException;

public class lm2 {
    public Context context;
    public String unitId;
    public h5 loadedListener;
    public m2 options;
    public wk2 adListener;

    public lm2(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void r1(h5 loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public void T2(m2 options) throws RemoteException {
        this.options = options;
    }

    public void X1(wk2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public lm2 I3() throws RemoteException {
        return this;
    }
}

// Stand-in for Google Mobile Ads (renamed): AdLoader. No network call: a(request) answers on the main
// looper, with a native ad naming the unit when there is a unit id, else with the AdListener's c(int).
package h.i.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import h.i.b.a.g.a.lm2;
import h.i.b.a.g.a.x4;

public class d_2 {
    public Context context;
    public lm2 loader;

    public d_2(Context context, lm2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(loader.unitId)) {
                    loader.adListener.listener.c(1);
                } else {
                    loader.loadedListener.listener.a(new x4(loader.unitId));
                }
            }
        });
    }
}

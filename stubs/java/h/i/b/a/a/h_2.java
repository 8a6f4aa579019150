// Stand-in for Google Mobile Ads (renamed): AdView, shown as a text banner naming its unit. No network
// call: a(request) posts the answer to the main looper and reads the listener only then, calling
// g() when there is a unit id, else c(int).
package h.i.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class h_2 extends TextView {
    public f_2 adSize;
    public String adUnitId;
    public c_2 adListener;

    public h_2(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    adListener.c(1);
                } else {
                    setText("AdMob banner " + adUnitId);
                    adListener.g();
                }
            }
        });
    }
}

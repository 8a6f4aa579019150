/*
 * Each tap reports a click for element 0 of the list through the loader's current context. An
 * empty list, or an element that is not NativeAdDetails, throws.
 */
package app.nativead;

import android.view.View;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;

public class StartAppTitleClickListener implements View.OnClickListener {
    public final NativeAdLoader loader;
    public final ArrayList nativeAds;

    public StartAppTitleClickListener(NativeAdLoader loader, ArrayList nativeAds) {
        this.loader = loader;
        this.nativeAds = nativeAds;
    }

    @Override
    public void onClick(View v) {
        ((NativeAdDetails) this.nativeAds.get(0)).sendClick(this.loader.context);
    }
}

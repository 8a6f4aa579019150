/*
 * Sends a StartApp click for element 0 of the given raw list, using the loader's context at tap
 * time. The list must hold at least one NativeAdDetails, or the tap throws.
 */
package app.nativead;

import android.view.View;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;

public class StartAppIconClickListener implements View.OnClickListener {
    public final NativeAdLoader loader;
    public final ArrayList nativeAds;

    public StartAppIconClickListener(NativeAdLoader nativeAdLoader, ArrayList nativeAdDetailsArrayList){
        this.loader = nativeAdLoader;
        this.nativeAds = nativeAdDetailsArrayList;
    }

    @Override
    public void onClick(View view) {
        ((NativeAdDetails) this.nativeAds.get(0)).sendClick(this.loader.context);
    }
}

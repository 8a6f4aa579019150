// Stand-in for Facebook Audience Network (com.facebook.ads.NativeBannerAd): behaves as the NativeAd
// stand-in, with texts that say "Facebook banner".
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAd {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
        kind = "Facebook banner";
    }
}

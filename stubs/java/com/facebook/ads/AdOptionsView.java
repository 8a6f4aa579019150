// Stand-in for Facebook Audience Network (com.facebook.ads.AdOptionsView): the "AdChoices" label.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        this.nativeAd = nativeAd;
        this.nativeAdLayout = nativeAdLayout;
        // This stub shows a fixed text label, where the SDK's view shows a tappable AdChoices
        // icon.
        setText("AdChoices");
        setTextColor(Color.LTGRAY);
    }
}

// Stand-in for Facebook Audience Network (com.facebook.ads.MediaView): filled with a solid colour
// when the ad registers it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

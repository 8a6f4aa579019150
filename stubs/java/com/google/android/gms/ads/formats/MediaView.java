// Stand-in for Google Mobile Ads (com.google.android.gms.ads.formats.MediaView): shows the native
// ad's media content as its background.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import h.i.b.a.g.a.uo2;

public class MediaView extends FrameLayout {
    public uo2 mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(uo2 mediaContent) {
        this.mediaContent = mediaContent;
        setBackground(mediaContent == null ? null : mediaContent.drawable);
    }
}

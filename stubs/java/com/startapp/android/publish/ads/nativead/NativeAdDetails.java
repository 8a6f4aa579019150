// Stand-in for StartApp (com.startapp.android.publish.ads.nativead.NativeAdDetails): fixed
// "StartApp native" texts, small solid bitmaps, no image URL. Impressions and clicks are only counted.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

public class NativeAdDetails {
    public Bitmap imageBitmap;
    public Bitmap secondaryImageBitmap;
    public int impressions;
    public int clicks;

    public NativeAdDetails() {
        imageBitmap = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888);
        imageBitmap.eraseColor(0xFF1E88E5);
        secondaryImageBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        secondaryImageBitmap.eraseColor(0xFF43A047);
    }

    public String getTitle() {
        return "StartApp native";
    }

    public String getDescription() {
        return "StartApp native description";
    }

    /**
     * This stub always gives null, where the SDK returns the ad's image address.
     */
    public String getImageUrl() {
        return null;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public Bitmap getSecondaryImageBitmap() {
        return secondaryImageBitmap;
    }

    public void sendImpression(Context context) {
        impressions++;
    }

    public void sendClick(Context context) {
        clicks++;
    }
}

// Stand-in for StartApp (com.startapp.android.publish.ads.nativead.NativeAdPreferences).
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    public boolean autoBitmapDownload;
    public int primaryImageSize;

    /**
     * These settings are only stored here, and bitmaps are supplied whatever they say.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        this.primaryImageSize = primaryImageSize;
        return this;
    }
}

// Stand-in for StartApp (com.startapp.android.publish.ads.nativead.StartAppNativeAd). No network call:
// loadAd always answers on the main looper with onReceiveAd and one NativeAdDetails. The last one
// made is kept in last, so the clicks its ad recorded can be read.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd implements Ad {
    public static StartAppNativeAd last;
    public Context context;
    public NativeAdPreferences preferences;
    public ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
        this.context = context;
        last = this;
    }

    public void loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        this.preferences = preferences;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                nativeAds.clear();
                // The bitmaps are filled in even when autoBitmapDownload is off, where StartApp
                // leaves them null.
                nativeAds.add(new NativeAdDetails());
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}

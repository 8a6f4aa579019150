// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAd). No network call: loadAd answers
// on the main looper with onAdLoaded when there is a placement id, else onError; downloadMedia
// answers with onMediaDownloaded. Its texts name the placement. Registered views record clicks and
// the registration records an impression.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    public Context context;
    public String placementId;
    public String kind = "Facebook native";
    public NativeAdListener listener;
    public boolean mediaDownloaded;
    public int clicks;
    public int impressions;
    public List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(NativeAd.this, new AdError("No placement id"));
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public void downloadMedia() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mediaDownloaded = true;
                listener.onMediaDownloaded(NativeAd.this);
            }
        });
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        mediaView.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        registerViewForInteraction(adView, iconView, clickableViews);
    }

    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
        iconView.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicks++;
                    listener.onAdClicked(NativeAd.this);
                }
            });
            registeredViews.add(view);
        }
        impressions++;
        // This stub counts the impression as soon as the views are registered. The SDK logs one
        // only once the ad view is actually shown on screen.
        listener.onLoggingImpression(this);
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public String getAdvertiserName() {
        return kind + " " + placementId;
    }

    public String getAdBodyText() {
        return kind + " body " + placementId;
    }

    public String getAdSocialContext() {
        return kind + " social context";
    }

    /**
     * Here this is always true and the label is fixed. In the SDK both depend on the ad that was
     * loaded.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    /**
     * This stub always gives English, where the SDK returns the word in the device language.
     */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public static class LoadAdConfig {
        public NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}

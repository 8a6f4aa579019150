/*
 * Holds app-wide state in statics that are set when the process starts: the instance, the screen
 * width, a private preferences file and a Volley request queue that is built on first use. It also
 * gates actions behind an interstitial. Each of two counters advances once per call, and every Nth
 * call shows the ad first and runs the action only after the ad closes.
 */
package com.norronor.photoeditor.photoediting;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.nativead.AdCallback;
import app.nativead.AdCloseCallback;
import app.nativead.AdCloseListener;

/**
 * The app: holds the "admobad" preferences, the screen width, the ad ids and counters that
 * NativeAdLoader fills in, and the one Volley queue.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance and getRequestQueue need the application to have been
     * created first.
     */
    public static MyApplication instance;
    public static int navigationAdFrequency = 2;
    public static int adFrequency = 5;
    public static int interstitialCalls = 0;
    public static int navigationCalls = 0;
    public static String admobInterstitialId, admobBannerId, admobNativeId, admobVideoId, appnextAppId;
    public int screenWidth;
    public SharedPreferences sharedPreferences;
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        sharedPreferences = getSharedPreferences("admobad", MODE_PRIVATE);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Built from the application on the first call and returned unchanged afterwards, so every
     * caller shares one queue.
     */
    public static RequestQueue getRequestQueue() {
        if (instance.requestQueue == null) {
            instance.requestQueue = Volley.newRequestQueue(instance);
        }
        return instance.requestQueue;
    }

    public static void runWithInterstitial(Activity activity, AdCallback callback) {
        interstitialCalls++;
        // With adFrequency at 5, the ad shows on calls 5, 10, 15 and so on; calls 1 to 4 run the
        // callback at once.
        runAfterAd(activity, callback, interstitialCalls % adFrequency == 0);
    }

    public static void runWithNavigationAd(Activity activity, AdCallback callback) {
        navigationCalls++;
        // With navigationAdFrequency at 2, every second call waits for the ad: call 1 runs at once
        // and call 2 shows the ad first.
        runAfterAd(activity, callback, navigationCalls % navigationAdFrequency == 0);
    }

    /** Shows the StartApp interstitial and runs the callback when it closes, or runs it at once. */
    public static void runAfterAd(Activity activity, final AdCallback callback, boolean showAd) {
        // When no ad is due, the callback runs synchronously, before this method returns.
        if (!showAd) {
            callback.run();
            return;
        }
        new StartAppAd(activity).showAd(new AdCloseListener(new AdCloseCallback() {
            @Override
            public void onAdClosed() {
                callback.run();
            }
        }));
    }
}

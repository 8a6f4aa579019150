/*
 * Turns StartApp display events into a single close callback. Hiding an ad and failing to display
 * it both call onAdClosed. Clicks and successful displays do nothing.
 */
package app.nativead;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public final class AdCloseListener implements AdDisplayListener {
    public final AdCloseCallback listener;

    public AdCloseListener(AdCloseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void adHidden(Ad ad) {
        this.listener.onAdClosed();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        this.listener.onAdClosed();
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
    }
}

package app.nativead;

/** Told by AdCloseListener when an interstitial closes or never showed. */
public interface AdCloseCallback {
    /**
     * Called in both cases, so the listener cannot tell them apart.
     */
    void onAdClosed();
}

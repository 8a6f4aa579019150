package app.nativead;

/** Work to run once an ad, if one is shown, is out of the way. */
public interface AdCallback {
    /**
     * Takes no arguments: the work does not learn whether an ad was shown.
     */
    void run();
}

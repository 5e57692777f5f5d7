package adcallback;

/** Starts an ad loader afresh (ObjectAdapter over an ads.AdLoader). */
public interface AdReadyCallback {
    void reset();
}

package errors;

import com.google.android.gms.ads.AdError;

/**
 * Turns a Pangle SDK error code and message into a Mobile Ads error, for the Pangle mediation
 * adapter pieces in the tree.
 */
public final class AdErrorFactory {
    public static final String PANGLE_SDK_ERROR_DOMAIN = "com.pangle.ads";

    private AdErrorFactory() {
    }

    public static AdError createAdError(int code, String message) {
        return new AdError(code, message, PANGLE_SDK_ERROR_DOMAIN);
    }
}

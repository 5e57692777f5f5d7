package app.listener;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent information failure callback; the kind picks the role. 0: the error is only logged.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        switch (kind) {
            case 0:
                Log.w("consentAd", formError.getErrorCode() + ": " + formError.getMessage());
                return;
            default:
                return;
        }
    }
}

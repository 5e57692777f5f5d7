package app.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.ConsentHandler;
import pvm.hd.video.player.AppClass;

/**
 * Consent information callbacks; the kind picks the role. 7: the update succeeded, so the consent
 * form is shown if one is required, and its dismissal goes to ConsentHandler.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object target;
    public final int kind;

    public ConsentUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        switch (kind) {
            case 7:
                AppClass app = (AppClass) target;
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(AppClass.currentActivity, new ConsentHandler(app));
                return;
            default:
                return;
        }
    }
}

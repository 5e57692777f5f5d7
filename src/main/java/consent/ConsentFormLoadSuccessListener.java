/*
 * Callback that receives the loaded ConsentForm once loading succeeds, ready to show.
 */
package consent;

public interface ConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}

/*
 * Callback that receives a FormError when a consent information update fails.
 */
package consent;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
}

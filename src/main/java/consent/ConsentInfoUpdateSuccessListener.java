/*
 * Callback called with no arguments when a consent information update succeeds.
 */
package consent;

public interface ConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}

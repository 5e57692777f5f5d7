/*
 * Listener type passed to a consent form's show call; it declares no methods.
 */
package consent;

public interface ConsentFormDismissListener {
}

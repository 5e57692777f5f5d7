/*
 * A consent form that shows over an activity and reports its dismissal to a listener.
 */
package consent;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, ConsentFormDismissListener consentFormDismissListener);
}

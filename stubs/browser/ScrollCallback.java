/* Stand-in for androidx.browser's EngagementSignalsCallback (browser 1.6+, not on the class path) as app.runner2.ActionTask calls it. */
package browser;

import android.os.Bundle;

public interface ScrollCallback {
    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);
}

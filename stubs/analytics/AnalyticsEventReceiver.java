/* Stand-in for Firebase Crashlytics' AnalyticsEventReceiver (internal.analytics), as app.data.repo.SettingsHolder implements it. */
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEventLogged(Bundle bundle, String name);
}

/* Stand-in for Firebase Crashlytics' AnalyticsEventLogger (internal.analytics), as app.data.repo.SettingsHolder implements it. */
package analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle bundle);
}

/* Stand-in for Firebase Crashlytics' BreadcrumbSource (Firebase cannot be had here). */
package breadcrumbs;

import crash.BreadcrumbSink;

public interface BreadcrumbProvider {
    void registerHandler(BreadcrumbSink handler);
}

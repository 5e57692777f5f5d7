/* Stand-in for Room's InvalidationTracker observer as app.base.ui.UiTask's refresh case notifies it. */
package tracking;

import java.util.Set;

public interface InvalidationObserver {
    void notifyTables(Set<?> tableIds);
}

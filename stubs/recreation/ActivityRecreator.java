/* Stand-in for androidx.core's ActivityRecreator (package-private there): the reflective stop methods. */
package recreation;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    private ActivityRecreator() {
    }

    public static Method performStopActivity;
    public static Method performStopActivityFallback;
}

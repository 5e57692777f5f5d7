/* Stand-in for AppCompat ViewUtils' cached reflective View.computeFitSystemWindows lookup (private in the served library). */
package widget;

import java.lang.reflect.Method;

public final class FitWindowsReflection {
    public static boolean lookedUp;
    public static Method method;

    private FitWindowsReflection() {
    }
}

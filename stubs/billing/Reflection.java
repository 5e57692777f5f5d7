/* Stand-in for the Facebook SDK's reflection helper that its purchase auto-logging calls the billing client through. */
package billing;

import java.lang.reflect.Method;

public final class Reflection {
    private Reflection() {
    }

    /** Calls method on receiver (null for a static method); null when there is no method or the call fails. */
    public static Object invokeMethod(Class<?> type, Method method, Object receiver, Object... args) {
        if (method == null || (receiver == null && !java.lang.reflect.Modifier.isStatic(method.getModifiers()))) {
            return null;
        }
        try {
            return method.invoke(receiver, args);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            android.util.Log.w("Reflection", type + "." + method.getName(), e);
            return null;
        }
    }
}

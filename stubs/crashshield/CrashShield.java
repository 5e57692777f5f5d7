/* Stand-in for the Facebook SDK's crash shield (a sign-in SDK, not rebuilt): a class is never disabled; errors are logged. */
package crashshield;

public final class CrashShield {
    private CrashShield() {
    }

    public static boolean isDisabled(Class<?> type) {
        return false;
    }

    public static void handle(Class<?> type, Throwable error) {
        android.util.Log.w("CrashShield", type.getName(), error);
    }

    public static boolean isDisabled(Object owner) {
        return false;
    }

    public static void handle(Object owner, Throwable error) {
        handle(owner.getClass(), error);
    }
}

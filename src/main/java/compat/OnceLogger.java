/*
 * Logs each distinct warning once under the tag "LOTTIE". Messages are remembered in a static set,
 * so a repeat is dropped even if it carries a different exception.
 */
package compat;

import android.util.Log;

import java.util.HashSet;

public abstract class OnceLogger {
    public static final LoggedMessages loggedMessages = new LoggedMessages();

    public static void init() {
        loggedMessages.getClass();
    }

    public static void warnOnce(String str) {
        loggedMessages.getClass();

        HashSet messages = LoggedMessages.messages;
        if (messages.contains(str)) {
            return;
        }
        // The message is added to the set only after it is logged.
        Log.w("LOTTIE", str, null);
        messages.add(str);
    }

    public static void warnOnce(String str, Throwable th) {
        loggedMessages.getClass();

        HashSet messages = LoggedMessages.messages;
        if (messages.contains(str)) {
            return;
        }
        Log.w("LOTTIE", str, th);
        messages.add(str);
    }
}

package compat;

import java.util.HashSet;

/*
 * Messages already logged by OnceLogger.
 */
public final class LoggedMessages {
    /**
     * One set shared by all callers; it grows with every distinct message.
     */
    public static final HashSet messages = new HashSet();
}

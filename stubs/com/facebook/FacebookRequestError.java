/* Stand-in for the Facebook SDK's FacebookRequestError (Facebook sign-in is not rebuilt) as a login handler reads it. */
package com.facebook;

public class FacebookRequestError {
    /** The error type. */
    public final String d;
    /** The error code. */
    public final int b;
    private final String message;

    public FacebookRequestError(String type, int code, String message) {
        this.d = type;
        this.b = code;
        this.message = message;
    }

    /** The error message. */
    public String a() {
        return message;
    }
}

/* Stand-in for com.facebook.internal.ServerProtocol (Facebook Android SDK, not served): the dialog host the app asks for. */
package com.facebook.internal;

public final class ServerProtocol {
    private static String facebookDomain = "facebook.com";

    private ServerProtocol() {
    }

    public static String getDialogAuthority() {
        return "m." + facebookDomain;
    }
}

/* Stand-in for the Facebook SDK's LoginClient (Facebook sign-in is not rebuilt): a login request. */
package com.facebook.login;

public class LoginClient {
    public static class Request {
    }
}

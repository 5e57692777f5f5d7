/*
 * Stand-in for the Facebook SDK's native-app login handler (Facebook sign-in is not rebuilt), as app.runner2.MultiTask's
 * case 13 finishes a login with it: there is no sign-in service, so the returned values are refused and the login
 * ends with that error.
 */
package com.facebook.login;

import android.os.Bundle;
import com.facebook.h_2;

public class NativeAppLoginMethodHandler {
    public LoginClient.Request request;
    public String errorType;
    public String errorMessage;
    public String errorCode;

    /** Checks the values that the login returned. */
    public void i(LoginClient.Request request, Bundle values) {
        throw new h_2("Facebook sign-in is not available");
    }

    /** Takes the signed-in result from the values. */
    public void r(LoginClient.Request request, Bundle values) {
        throw new h_2("Facebook sign-in is not available");
    }

    /** Ends the login with an error. */
    public void p(LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
        this.request = request;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}

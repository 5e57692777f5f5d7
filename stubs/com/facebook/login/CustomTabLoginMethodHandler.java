/*
 * Stand-in for the Facebook SDK's custom-tab login handler (Facebook sign-in is not rebuilt), as app.runner2.MultiTask's
 * case 12 finishes a login with it: there is no sign-in service, so the returned values are refused and the login
 * ends with that error.
 */
package com.facebook.login;

import android.os.Bundle;
import com.facebook.h_2;

public class CustomTabLoginMethodHandler {
    public LoginClient.Request request;
    public Bundle values;
    public h_2 error;

    /** Checks the values that the login returned. */
    public void i(LoginClient.Request request, Bundle values) {
        throw new h_2("Facebook sign-in is not available");
    }

    /** Ends the login with its values, or with the error. */
    public void p(LoginClient.Request request, Bundle values, h_2 error) {
        this.request = request;
        this.values = values;
        this.error = error;
    }
}

/* Stand-in for the Facebook SDK's FacebookServiceException (Facebook sign-in is not rebuilt): the request error it carries. */
package com.facebook;

public class n_2 extends h_2 {
    public final FacebookRequestError a;

    public n_2(FacebookRequestError error, String message) {
        super(message);
        this.a = error;
    }
}

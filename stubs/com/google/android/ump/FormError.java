/* Stand-in for the Google User Messaging Platform (consent) SDK, which cannot be had here: only the members the app calls. It answers as a region where consent is not required. */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

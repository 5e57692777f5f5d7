/* Stand-in for the Google User Messaging Platform (consent) SDK, which cannot be had here: only the members the app calls. It answers as a region where consent is not required. */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

/*
 * Holds one consent request option: the under-age flag given to the constructor.
 */
package consent;

import app.media.AdStateListener;

public final class ConsentRequestParameters {
    public final boolean tagForUnderAge;

    public ConsentRequestParameters(AdStateListener adStateListener, boolean z) {
        this.tagForUnderAge = z;
    }
}

/* Stand-in for Firebase Messaging's intent handling (Firebase is not rebuilt): what processes a delivered message intent. */
package messaging;

import android.content.Intent;

public interface IntentProcessor {
    void process(Intent intent);
}

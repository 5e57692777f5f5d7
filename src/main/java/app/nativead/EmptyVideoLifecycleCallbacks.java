/*
 * Video lifecycle callbacks that override nothing, keeping the base class's default behavior.
 */
package app.nativead;

import com.google.android.gms.ads.VideoController;

public final class EmptyVideoLifecycleCallbacks extends VideoController.VideoLifecycleCallbacks {
}

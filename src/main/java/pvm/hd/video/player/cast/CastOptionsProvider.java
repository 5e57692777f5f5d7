/*
 * Supplies the Cast framework's startup configuration: a CastOptions that names a receiver
 * application ID and sends both the media notification and the expanded controller to
 * ExpandedControlsActivity.
 */
package pvm.hd.video.player.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // Tapping the Cast media notification opens ExpandedControlsActivity.
        NotificationOptions notificationOptions = (new NotificationOptions.Builder())
                                             .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                                             .build();
        CastMediaOptions mediaOptions = (new CastMediaOptions.Builder())
                                         .setNotificationOptions(notificationOptions)
                                         .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                                         .build();
        // The receiver ID string picks which receiver app the Cast device launches, and it is
        // passed through unchanged.
        CastOptions castOptions = (new CastOptions.Builder())
                                   .setReceiverApplicationId("CC1AD845")
                                   .setCastMediaOptions(mediaOptions)
                                   .build();
        return castOptions;
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null adds no session providers beyond the default Cast one.
        return null;
    }
}

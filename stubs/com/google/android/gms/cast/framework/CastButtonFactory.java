/* Stand-in for the Google Cast SDK (play-services-cast-framework is not served here): a plain local stand-in device, only the members the app calls. */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    /** A tap on the button connects to the stand-in device, or disconnects from it. */
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        final SessionManager manager = CastContext.getSharedInstance(context).getSessionManager();
        button.setOnClickListener(v -> {
            if (manager.getCurrentCastSession() == null) {
                manager.startSession();
            } else {
                manager.endCurrentSession(true);
            }
        });
    }
}

/* Stand-in for the Vungle (Liftoff) ads SDK, which cannot be had here: only the members the app calls. */
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}

package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

/**
 * Reaches RequestManager's package-private lifecycle for the add-to-lifecycle step in
 * app.ads3.TimeoutRunnable (RequestManager's own runnable, kept in the tree).
 */
public final class RequestManagerAccess {
    private RequestManagerAccess() {
    }

    public static Lifecycle lifecycle(RequestManager requestManager) {
        return requestManager.lifecycle;
    }
}

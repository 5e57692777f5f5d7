/*
 * A process-wide singleton: listeners register, and dispatch calls each one's onEvent in
 * registration order, while the current activity is kept on the side.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the SDK's events to its listeners, and keeps the activity in front. */
final class EventDispatcher2 {
    private static final EventDispatcher2 INSTANCE = new EventDispatcher2();
    /**
     * Copy-on-write, so listeners may be added or removed during dispatch, even from inside
     * onEvent, without ConcurrentModificationException; a running loop sees the list as it was at
     * its start.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Weak, so holding the activity here does not keep a finished activity from being collected;
     * getActivity may then return null.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    static EventDispatcher2 getInstance() {
        return INSTANCE;
    }

    void addListener(Listener listener) {
        listeners.add(listener);
    }

    void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    void dispatch(Event event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }

    void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    Activity getActivity() {
        return activity.get();
    }
}

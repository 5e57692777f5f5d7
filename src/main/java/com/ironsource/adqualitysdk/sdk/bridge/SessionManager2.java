/*
 * Keeps one process-wide session state. Before start, the session is empty with a null id, and
 * addCallback queues each callback. start installs a fresh random-id session, stores the score and
 * the timeout, marks the manager ready, and then calls run and then onComplete on each queued
 * callback, outside the lock. After that, addCallback runs each callback at once while holding the
 * lock. isCached remembers app-key and ad-id pairs for the life of the process.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/** Holds the current session and its settings, and tells the waiting callbacks when one starts. */
final class SessionManager2 {
    private static final SessionManager2 INSTANCE = new SessionManager2();
    private final List<TaskCallback> callbacks = new ArrayList<>();
    private final Set<String> cached = new HashSet<>();
    /**
     * Starts as a session with null id and name and empty settings, so isActive stays false before
     * start.
     */
    private Session2 session = new Session2(null, null, null);
    private boolean ready;
    private double score;
    private long timeout;

    static SessionManager2 getInstance() {
        return INSTANCE;
    }

    /** Starts a session with the given settings and runs each waiting callback. */
    void start(String name, JSONObject settings, double sessionScore, long timeoutMillis) {
        List<TaskCallback> waiting;
        synchronized (this) {
            session = new Session2(UUID.randomUUID().toString(), name, settings);
            score = sessionScore;
            timeout = timeoutMillis;
            ready = true;
            // The queue is copied and cleared under the lock, and the callbacks run after the lock
            // is released, so other threads can use the manager while they run. A later start
            // finds the queue empty.
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (TaskCallback callback : waiting) {
            callback.run();
            callback.onComplete();
        }
    }

    synchronized void addCallback(TaskCallback callback) {
        if (ready) {
            // Runs while the lock is held, so a slow callback holds up every other caller of this
            // manager.
            callback.run();
            callback.onComplete();
        } else {
            callbacks.add(callback);
        }
    }

    synchronized Session2 getCurrentSession() {
        return session;
    }

    synchronized Session2 getData() {
        return session;
    }

    synchronized JSONObject getRawJson() {
        return session.getRawJson();
    }

    synchronized Double getScore() {
        return score;
    }

    synchronized String getSessionId() {
        return session.getSessionId();
    }

    synchronized long getTimeout() {
        return timeout;
    }

    synchronized boolean isActive() {
        // Ready alone is not enough: the current session must also have an id.
        return ready && session.getSessionId() != null;
    }

    synchronized boolean isReady() {
        return ready;
    }

    /** Whether this ad was already seen for the app key; records it otherwise. */
    synchronized boolean isCached(String adId, Object appKey) {
        // Set.add answers false for a key that is already present, so the first call for a pair
        // returns false and later calls return true. The key for app key "k" and ad "7" is "k/7".
        return !cached.add(appKey + "/" + adId);
    }
}

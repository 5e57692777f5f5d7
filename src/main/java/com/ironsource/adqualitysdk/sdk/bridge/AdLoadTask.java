/*
 * Each task owns one Session, whose Status holds a volatile active flag, and one Scheduler, which
 * holds a synchronized running flag; neither object is replaced after construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Loads an ad unit's data while its session is active, on a scheduler that can be restarted and stopped. */
final class AdLoadTask {
    private final Session session = new Session();
    private final Scheduler scheduler = new Scheduler();
    private boolean loaded;

    static Scheduler getScheduler(AdLoadTask task) {
        return task.scheduler;
    }

    Session getSession() {
        return session;
    }

    synchronized boolean isLoaded() {
        return loaded;
    }

    /**
     * Only records whether adUnit was non-null and ignores callback and retry, so a later call
     * with null makes isLoaded false again.
     */
    synchronized void runAdLoad(Object adUnit, Object callback, boolean retry) {
        loaded = adUnit != null;
    }

    static final class Session {
        private final Status status = new Status();

        Status getStatus() {
            return status;
        }
    }

    static final class Status {
        /**
         * Volatile, so a flag set on one thread is seen by readers on other threads without
         * locking.
         */
        private volatile boolean active;

        boolean isActive() {
            return active;
        }

        void setActive(boolean active) {
            this.active = active;
        }
    }

    static final class Scheduler {
        private boolean running;

        synchronized void restart() {
            running = true;
        }

        synchronized void stop() {
            running = false;
        }

        synchronized boolean isRunning() {
            return running;
        }
    }
}

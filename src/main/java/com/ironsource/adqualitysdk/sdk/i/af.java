package com.ironsource.adqualitysdk.sdk.i;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The core of the SDK as its closures reach it: its handler, the crash handler it chained to, the events it
 * keeps, the sender of its reports and its retry state.
 */
final class af {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    private final List<jb.a_2> pendingActions = new ArrayList<>();
    private final EventLog events = new EventLog();
    private final EventLog sentEvents = new EventLog();
    private final Sender sender = new Sender();
    private final UrlBuilder urlBuilder = new UrlBuilder();
    private final String endpoint;
    private final long retryDelay;
    private final int maxRetries;
    private int retries;
    private boolean running;

    af(String endpoint, long retryDelay, int maxRetries) {
        this.endpoint = endpoint;
        this.retryDelay = retryDelay;
        this.maxRetries = maxRetries;
    }

    void ﾒ() {
        running = true;
    }

    static Handler ﮐ(af core) {
        return core.handler;
    }

    static Thread.UncaughtExceptionHandler ﻐ(af core) {
        return core.previousHandler;
    }

    static List<jb.a_2> טּ(af core) {
        return core.pendingActions;
    }

    static EventLog ﻛ(af core) {
        return core.events;
    }

    static EventLog ﮌ(af core) {
        return core.sentEvents;
    }

    static Sender 爫(af core) {
        return core.sender;
    }

    static UrlBuilder ﭴ(af core) {
        return core.urlBuilder;
    }

    static String ﮉ(af core) {
        return core.endpoint;
    }

    static long ﭖ(af core) {
        return core.retryDelay;
    }

    /** Whether the retries are used up after this one. */
    static synchronized boolean ﻐ(af core, int progress) {
        core.retries++;
        return core.retries >= core.maxRetries || progress >= 100;
    }

    static synchronized void ﱟ(af core) {
        core.retries = 0;
    }

    static synchronized void ﺙ(af core) {
        core.running = false;
    }

    static synchronized void ﾇ(af core) {
        core.events.clear();
    }

    /** Sends one event; the callback hears the answer. */
    static void ﾒ(af core, JSONObject event, it callback) {
        core.events.ﻛ(event);
        core.handler.post(callback);
    }

    /** The events kept in order. */
    static final class EventLog {
        private final List<Object> items = new ArrayList<>();

        synchronized void ﻛ(Object event) {
            items.add(event);
        }

        synchronized void clear() {
            items.clear();
        }

        synchronized List<Object> items() {
            return new ArrayList<>(items);
        }
    }

    /** Builds the address that a report is sent to. */
    static final class UrlBuilder {
        String ﻐ(String endpoint) {
            return endpoint;
        }
    }

    /** Sends reports: no network is reached here, so each report is answered as not sent. */
    static final class Sender {
        void ﻐ(String url, JSONObject event, iw callback) {
            callback.ﻐ(new iq(0, null), url);
        }
    }
}

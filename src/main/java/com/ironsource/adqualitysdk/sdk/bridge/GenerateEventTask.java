/*
 * A task whose execute builds an event JSON and passes it on through CallbackNotifierTask; the
 * callback field is not private, and the notifier receives this task itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Builds one event's JSON from the reporter's info, then hands it to the callback. */
final class GenerateEventTask extends Task2 {
    private final EventReporter reporter;
    private final String name;
    private final JSONObject data;
    private final JSONObject extra;
    private final boolean flag;
    final EventReporter.EventCallback callback;

    GenerateEventTask(EventReporter reporter, String name, JSONObject data, JSONObject extra, boolean flag,
                      EventReporter.EventCallback callback) {
        this.reporter = reporter;
        this.name = name;
        this.data = data;
        this.extra = extra;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // The event starts from the reporter's buildInfo over data and flag, with the other two
        // booleans fixed as true and false.
        JSONObject event = reporter.buildInfo(data, flag, true, false);
        JsonUtils.merge(event, extra);
        // Without a callback the built event is discarded; with one, the notifier's run is called
        // directly on this thread rather than posted.
        if (callback != null) {
            new CallbackNotifierTask(this, event).run();
        }
    }
}

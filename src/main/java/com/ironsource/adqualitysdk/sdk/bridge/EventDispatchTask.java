/*
 * A task whose execute appends its one event string to the given listener's eventSource through
 * add; the listener must be non-null by the time execute runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventDispatchTask extends Task2 {
    private final EventListener listener;
    private final String event;

    EventDispatchTask(EventListener listener, String event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void execute() {
        listener.eventSource.add(event);
    }
}

/*
 * Wraps an EventSource as an EventCallback. Each event string it receives is put in an
 * EventDispatchTask and run synchronously through BridgeInvoker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class EventListener implements EventCallback {
    final EventSource eventSource;

    public EventListener(EventSource eventSource) {
        this.eventSource = eventSource;
    }

    @Override
    public void onEvent(String event) {
        BridgeInvoker.runSync(new EventDispatchTask(this, event));
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events that its listener received, in order. */
final class EventSource {
    private final List<String> events = new ArrayList<>();

    synchronized void add(String event) {
        events.add(event);
    }

    synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}

package com.fyber.inneractive.sdk.external;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.external.InneractiveUnitController: only the members that the ad-quality code uses.

public class InneractiveUnitController {
    public com.fyber.inneractive.sdk.external.InneractiveContentController getSelectedContentController() { return null; }
    public static class EventsListener {
    }
    public static class EventsListenerAdapter {
    }
}

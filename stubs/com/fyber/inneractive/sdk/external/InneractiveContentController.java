package com.fyber.inneractive.sdk.external;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.external.InneractiveContentController: only the members that the ad-quality code uses.

public class InneractiveContentController {
    public void setEventsListener(com.fyber.inneractive.sdk.external.InneractiveContentController.EventsListener p0) {  }
    public interface EventsListener {
    }
}

package com.fyber.inneractive.sdk.external;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController: only the members that the ad-quality code uses.

public class InneractiveFullscreenVideoContentController {
    public com.fyber.inneractive.sdk.external.InneractiveContentController.EventsListener getEventsListener() { return null; }
}

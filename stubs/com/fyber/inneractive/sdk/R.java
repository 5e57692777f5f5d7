package com.fyber.inneractive.sdk;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.R: only the members that the ad-quality code uses.

public class R {
    public static class id {
        public static int inneractive_webview_mraid;
    }
}

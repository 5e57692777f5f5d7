package com.fyber.inneractive.sdk.ui;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.ui.IArichMediaVideoView: only the members that the ad-quality code uses.

public class IArichMediaVideoView {
    public static class BaseVideoViewListener {
    }
}

package com.fyber.inneractive.sdk.ui;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.ui.IAmraidWebViewController: only the members that the ad-quality code uses.

public class IAmraidWebViewController {
}

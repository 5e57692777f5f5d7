/* Stand-in for the Pangle ads SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.bytedance.sdk.openadsdk.api;

public abstract class PAGRequest {
    private int timeout;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}

/* Stand-in for the Pangle ads SDK, which cannot be had here: the bidding token callback, only the member the app implements. */
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}

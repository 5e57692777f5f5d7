/* Stand-in for the Pangle ads SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGRequest;

public class PAGBannerRequest extends PAGRequest {
    public PAGBannerRequest(PAGBannerSize size) {
    }
}

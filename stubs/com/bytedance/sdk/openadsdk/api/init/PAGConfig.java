/* Stand-in for the Pangle ads SDK's start-up settings (the SDK cannot be had here): the app id it starts with. */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    public String appId;
}

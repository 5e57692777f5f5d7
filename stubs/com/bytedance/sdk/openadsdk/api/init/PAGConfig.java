/* Stand-in for the Pangle ads SDK's start-up settings (the SDK cannot be had here). */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
}

/*
 * A holder of two nested bridge types: EntryProbeHandle extends BaseProbeHandle, which extends
 * BaseBridge, each passing the version string up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ProbeHandles {
    private ProbeHandles() {
    }

    static class BaseProbeHandle extends BaseBridge {
        BaseProbeHandle(String sdkVersion) {
            super(sdkVersion);
        }
    }

    static final class EntryProbeHandle extends BaseProbeHandle {
        EntryProbeHandle(String sdkVersion) {
            super(sdkVersion);
        }
    }
}

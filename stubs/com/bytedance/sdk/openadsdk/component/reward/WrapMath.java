package com.bytedance.sdk.openadsdk.component.reward;

// Stand-in for an obfuscator arithmetic helper reached under the Pangle package name; inert (no decoding).

public final class WrapMath {
    private WrapMath() {}

    public static int wrap(int value, int bound, int step, int divisor) {
        return 0;
    }
}

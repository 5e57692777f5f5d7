package com.bytedance.sdk.openadsdk.component.reward;

// Stand-in for an obfuscator helper class that the ad-quality code reaches under the Pangle package name.
// Only the calls that code makes; the arithmetic and table helpers are inert, so no hidden string is decoded.

public final class a_2 {
    private a_2() {}

    public static int f(int value, int bound, int step, int divisor) {
        return 0;
    }

    public static String j(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static String k(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static void s(String text, String charsetName, char[] target, int offset, int count) {
    }
}

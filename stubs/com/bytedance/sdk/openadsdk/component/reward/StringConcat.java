package com.bytedance.sdk.openadsdk.component.reward;

// Stand-in for an obfuscator string helper reached under the Pangle package name: joins its two parts.

public final class StringConcat {
    private StringConcat() {}

    public static String concat(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }
}

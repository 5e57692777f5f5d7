/*
 * Holds one toggle read from JSON: a visible flag, an enabled flag and a label. The constructor
 * builds each JSON key at run time with decodeString and reads the values leniently, so missing
 * keys give false or an empty string. The label is interned through StringPool. The getters return
 * the stored values and step two static counters shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ToggleConfig {
    private boolean visible;

    private boolean enabled;

    private String label;
    /**
     * stateA and stateB are static counters that all instances advance modulo 128 on getter calls;
     * decoding does not use them.
     */
    private static int stateA = 1;
    private static int stateB;
    /**
     * This xorKey differs from the one in ConfigSection, so the two decodeString copies give
     * different output for the same input and base key.
     */
    private static long xorKey =  79945974329677157L;

    public ToggleConfig(JSONObject json) {
        float complexFloat = TypedValue.complexToFloat(0);
        // The sign comparison collapses the float to -1, 0 or 1 before it is added to the base
        // key.
        this.visible = json.optBoolean(decodeString("", (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1)) + 8783).intern());
        this.enabled = json.optBoolean(decodeString("", View.combineMeasuredStates(0, 0) + 44293).intern());
        this.label = StringPool.internString(json.optString(decodeString("", 2287 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()));
    }

    public final boolean isVisible() {
        stateA = (stateB + 15) % 128;
        boolean visible2 = this.visible;
        stateB = (stateA + 15) % 128;
        return visible2;
    }

    public final boolean isEnabled() {
        int step = stateB + 19;
        stateA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.enabled;
    }

    public final String getLabel() {
        int base = stateB;
        int step = base + 101;
        stateA = step % 128;
        String label2;
        if (step % 2 == 0) {
            label2 = this.label;
            int ignored = 92 / 0;
        } else {
            label2 = this.label;
        }
        base += 43;
        stateA = base % 128;
        if (base % 2 == 0) {
            throw null;
        }
        return label2;
    }

    // Decodes an obfuscated key string with the given base key.
    private static String decodeString(String input, int baseKey) {
        char[] data = (input == null) ? null : input.toCharArray();
        synchronized (DecodeStateI.lock) {
            DecodeStateI.key = baseKey;
            char[] result = new char[data.length];
            DecodeStateI.index = 0;
            while (DecodeStateI.index < data.length) {
                result[DecodeStateI.index] = (char) (data[DecodeStateI.index] ^ (DecodeStateI.key * DecodeStateI.index) ^ xorKey);
                DecodeStateI.index++;
            }
            return new String(result);
        }
    }
}

/*
 * Wraps the Activity from each of two callbacks in AfClosure6x1 or AfClosure6x4 for s_2.ﾇ. It also
 * builds a small JSON description of an Activity: getActivityInfo delegates to buildActivityInfo,
 * which stores the class name under a key produced by decodeIntBlocks.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class AfClosure6 implements jl {
    private static int decodeRetryDelay;
    private static int decodeIndex = 1;
    private static int[] decodeRoundKeys = {};
    final af owner;

    public AfClosure6(af outer) {
        this.owner = outer;
    }

    @Override
    public final void ﻐ(Activity activity) {
        s_2.ﾇ(new AfClosure6x1(this, activity));
        int next = decodeIndex + 119;
        decodeRetryDelay = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void ﾇ(Activity activity) {
        s_2.ﾇ(new AfClosure6x4(this, activity));
        int next = decodeIndex + 23;
        decodeRetryDelay = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static JSONObject getActivityInfo(Activity activity) {
        int next = decodeRetryDelay + 119;
        decodeIndex = next % 128;
        int parity = next % 2;
        JSONObject result = buildActivityInfo(activity);

        if (parity == 0) {
            int crash = 83 / 0;
        }

        return result;
    }

    private static JSONObject buildActivityInfo(Activity activity) {
        JSONObject info = new JSONObject();
        try {
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String key = decodeIntBlocks(new int[]{}, 8 - (timeout >= 0L ? (timeout == 0L ? 0 : 1) : -1)).intern();
            // getName gives the fully qualified runtime class, so a subclass reports its own name
            // rather than Activity.
            String value = activity.getClass().getName();
            info.put(key, value);
        } catch (JSONException ignored) {
            String category = decodeIntBlocks(new int[]{}, 9 + (android.os.Process.myTid() >> 22)).intern();
            String tag = decodeIntBlocks(new int[]{}, 25 - ExpandableListView.getPackedPositionChild(0L)).intern();
            m.ﾇ(category, tag);
            return info;
        }
        decodeIndex = (decodeRetryDelay + 99) % 128;
        return info;
    }

    // Decodes an obfuscated string from 32-bit blocks using a 16-round Feistel cipher.
    private static String decodeIntBlocks(int[] roundKeys, int length) {
        // The loop index and both block halves live in static fields of e_2, so every use of them
        // is serialised on e_2.ｋ.
        synchronized (e_2.ｋ) {
            char[] chars = new char[4];
            // Each pair of ints yields four chars, so the output is twice the int count; an odd
            // count would read past the array end.
            char[] out = new char[roundKeys.length << 1];
            // The method works on a clone, so nothing done to keys alters decodeRoundKeys; at
            // least 18 entries are needed because keys[16] and keys[17] are read.
            int[] keys = (int[]) decodeRoundKeys.clone();

            for (e_2.ﻛ = 0; e_2.ﻛ < roundKeys.length; e_2.ﻛ += 2) {
                chars[0] = (char) (roundKeys[e_2.ﻛ] >> 16);
                chars[1] = (char) roundKeys[e_2.ﻛ];
                chars[2] = (char) (roundKeys[e_2.ﻛ + 1] >> 16);
                chars[3] = (char) roundKeys[e_2.ﻛ + 1];

                // Splitting into 16-bit chars and shifting back rebuilds each int exactly; for
                // example, 0x00410042 becomes 0x0041 and 0x0042 and then 0x00410042 again.
                e_2.ﾒ = (chars[0] << 16) + chars[1];
                e_2.ﾇ = (chars[2] << 16) + chars[3];

                e_2.ｋ(keys);

                for (int round = 0; round < 16; round++) {
                    int mixed = e_2.ﻛ((e_2.ﾒ ^= keys[round])) ^ e_2.ﾇ;
                    e_2.ﾇ = e_2.ﾒ;
                    e_2.ﾒ = mixed;
                }

                // This undoes the last round's swap before the final XOR with keys[16] and
                // keys[17].
                int swapped = e_2.ﾒ;
                e_2.ﾒ = e_2.ﾇ;
                e_2.ﾇ = swapped;
                e_2.ﾇ ^= keys[16];
                e_2.ﾒ ^= keys[17];

                chars[0] = (char) (e_2.ﾒ >>> 16);
                chars[1] = (char) e_2.ﾒ;
                chars[2] = (char) (e_2.ﾇ >>> 16);
                chars[3] = (char) e_2.ﾇ;

                e_2.ｋ(keys);

                out[e_2.ﻛ << 1] = chars[0];
                out[(e_2.ﻛ << 1) + 1] = chars[1];
                out[(e_2.ﻛ << 1) + 2] = chars[2];
                out[(e_2.ﻛ << 1) + 3] = chars[3];
            }

            // Only the first length chars are kept, and any extra chars from the last block are
            // dropped.
            return new String(out, 0, length);
        }
    }
}

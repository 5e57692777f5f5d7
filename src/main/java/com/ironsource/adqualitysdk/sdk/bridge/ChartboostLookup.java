/*
 * Probes for the Chartboost SDK. getTargetClass returns the imported Chartboost class, the two key
 * getters decode strings with a seed computed from Android framework calls, and createDecoder
 * wraps the secondary key in a ChartboostAdapter. count and times are shared counters kept in
 * 0..127 and stepped on each call. decode runs under DecodeState2.lock and keeps its loop state in
 * DecodeState2 fields, so concurrent callers run one after another.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.chartboost.sdk.Chartboost;

public final class ChartboostLookup extends SdkProbe {
    private static int count = 1;
    /**
     * key is used both by DecodeState2.transform_char_array and by the per-position XOR in decode.
     */
    private static long key = -9011043738333321718L;
    private static int times;

    // XORs every char after the four-char header with the header and the key.
    private static String decode(String source, int seed) {
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        synchronized (DecodeState2.lock) {
            char[] decoded = DecodeState2.transform_char_array(key, chars, seed);
            // Starting at 4 keeps the first four chars as a header: they are XORed into later
            // chars and cut from the result. For example, a 10-char array yields 6 chars, and
            // index 9 uses header char 9 % 4 = 1 and position 5 times key.
            DecodeState2.index = 4;
            while (true) {
                int index = DecodeState2.index;
                if (index >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                int position = DecodeState2.position = index - 4;
                // position * key is a long product and the XOR happens in long arithmetic, so
                // narrowing to char means only the low 16 bits change the char.
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ position * key);
                index++;
                DecodeState2.index = index;
            }
        }
    }

    @Override
    public final Class getTargetClass() {
        int current = count;
        int next = current + 97;
        times = next % 128;
        if (next % 2 != 0) {
            Class<Chartboost> target = Chartboost.class;
            throw null;
        }
        Class<Chartboost> target = Chartboost.class;
        current += 91;
        times = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return target;
    }

    @Override
    public final String getPrimaryKey() {
        int next = count + 51;
        times = next % 128;
        long packedPositionForGroup;
        long threshold;
        if (next % 2 != 0) {
            // Both branches compute the packed position the same way and differ only in threshold,
            // so the seed becomes -1, 0 or 1 by sign comparison, as Long.compare would give.
            packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            threshold = 1L;
        } else {
            packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            threshold = 0L;
        }
        String result = decode("",
                packedPositionForGroup < threshold ? -1 : packedPositionForGroup == threshold ? 0 : 1).intern();
        int after = count + 31;
        times = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final BaseBridge createDecoder() {
        // getSecondaryKey runs first, so its counter steps come before the update in this method.
        ChartboostAdapter adapter = new ChartboostAdapter(getSecondaryKey());
        int next = times + 53;
        count = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return adapter;
    }

    @Override
    public final String getSecondaryKey() {
        times = (count + 91) % 128;
        // The seed is whatever TextUtils.getOffsetBefore returns for empty text at offset 0.
        String result = decode("",
                TextUtils.getOffsetBefore("", 0)).intern();
        times = (count + 101) % 128;
        return result;
    }
}

/*
 * Keeps three decoded strings, prefix, base and suffix, and joins prefix or base to caller text
 * with a decoded separator. Every string comes from decode, a 16-round block cipher over char
 * pairs whose four key chars initKeys sets in the static initializer. Class initialization
 * finishes before any constructor runs, so the instance fields decode with those keys in place.
 * The static counter and offset fields are shared by all callers and stepped by most methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class KeyDecoder {
    private static char mainSig;
    private static int counter = 1;
    private static char baseBase;
    private static char prefixBase;
    private static char suffixBase;
    private static int offset;

    /**
     * Instance initializers run for each new KeyDecoder, so every construction repeats these three
     * decodes; intern makes equal results share one String.
     */
    private String prefix = decode("", 35 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
    private String base = decode("", 35 - KeyEvent.normalizeMetaState(0)).intern();
    private String suffix = decode("", (ViewConfiguration.getTouchSlop() >> 8) + 35).intern();

    static {
        // initKeys has to precede the first decode, because decode reads the key chars, which
        // otherwise hold the default char 0.
        initKeys();
        // This result is interned but not stored.
        decode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15).intern();
        offset = (counter + 89) % 128;
    }

    public KeyDecoder() {
        decode("", 15 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
    }

    public final String getPrefix() {
        counter = (offset + 13) % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        String value = prefix;
        offset = (counter + 103) % 128;
        if (offset % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns base, then the separator, then value; a null value is treated as empty text.
     */
    public final String decodeValue(String value) {
        counter = (offset + 99) % 128;
        String stitched = join(base, value);
        counter = (offset + 41) % 128;
        return stitched;
    }

    /**
     * Works like decodeValue but starts from prefix instead of base.
     */
    public final String decodeAlt(String value) {
        offset = (counter + 67) % 128;
        String joined;
        if (offset % 2 != 0) {
            joined = join(prefix, value);
            int fault = 63 / 0;
        } else {
            joined = join(prefix, value);
        }

        counter = (offset + 63) % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return joined;
    }

    public final String getSuffix() {
        offset = (counter + 113) % 128;
        if (offset % 2 != 0) {
            String value = suffix;
            int fault = 46 / 0;
            return value;
        } else {
            return suffix;
        }
    }

    /**
     * The length passed to decode is 16 minus the sign of the global action key timeout, so 15
     * chars for a positive timeout and 16 for zero.
     */
    public static String buildGlobalKey() {
        counter = (offset + 75) % 128;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String key = decode("",
                16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
        int step = offset + 9;
        counter = step % 128;
        if (step % 2 == 0) {
            int fault = 80 / 0;
        }

        return key;
    }

    /**
     * Null parts are treated as empty, so join(null, null) yields only the separator.
     */
    private static String join(String text1, String text2) {
        StringBuilder sb = new StringBuilder();
        if (text1 != null) {
            offset = (counter + 97) % 128;
            if (offset % 2 != 0) {
                throw null;
            }
        } else {
            text1 = "";
        }

        // The separator is decoded again on every call; its length is 1 plus the minimum fling
        // velocity shifted right by 16.
        String separator = decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern();
        sb = sb.append(text1).append(separator);
        if (text2 == null) {
            counter = (offset + 113) % 128;
            text2 = "";
        }

        return sb.append(text2).toString();
    }

    // TEA-style decryption of each pair of chars.
    private static String decode(String data, int length) {
        char[] chars = data != null ? data.toCharArray() : null;

        synchronized (BlockCipherState.lock) {
            // Input is consumed two chars at a time, so its length must be even, and the requested
            // length must not exceed the input length, because the result is cut to its first
            // length chars.
            char[] result = new char[chars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];

            while (true) {
                int index = BlockCipherState.index;
                if (index >= chars.length) {
                    return new String(result, 0, length);
                }

                block[0] = chars[index];
                index++;
                block[1] = chars[index];
                // Each round updates block[1] from block[0] and then block[0] from the new
                // block[1], mixing in sum and the four key chars; sum starts at 58224 and falls by
                // 40503 after each round, so the second round uses 17721.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    char next = (char) (high - ((low + sum) ^ ((low << 4) + mainSig) ^ ((low >>> 5) + baseBase)));
                    block[1] = next;
                    int mix = (next + sum) ^ ((next << 4) + suffixBase);
                    block[0] = (char) (low - (((next >>> 5) + prefixBase) ^ mix));
                    sum -= 40503;
                }

                int position = BlockCipherState.index;
                result[position] = block[0];
                result[position + 1] = block[1];
                BlockCipherState.index = position + 2;
            }
        }
    }

    /**
     * Sets the four fixed key chars that decode reads; calling it again writes the same values.
     */
    public static void initKeys() {
        mainSig = '\ucf18';
        prefixBase = '\u5e8d';
        baseBase = '\u609f';
        suffixBase = '\u1e95';
    }
}

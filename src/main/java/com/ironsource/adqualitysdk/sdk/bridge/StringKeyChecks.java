/*
 * Validation helpers for string pairs and maps. A pair passes when both parts pass
 * StringComparator.check with 64; a map needs a minimum entry count that rises by one when it
 * holds a particular decoded key; and a single value can be compared with a decoded constant.
 * Decoded strings come from decode, a reverse-order table lookup serialized on
 * LookupCipherState.lock. The static counter and offset fields are stepped on each call and shared
 * by all callers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.view.KeyEvent;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class StringKeyChecks {
    /**
     * The key is checked first and the value only when the key passes; either one failing returns
     * false.
     */
    public static boolean isValidPair(String key, String value) {
        offset = (counter + 11) % 128;
        if (!!StringComparator.check(key, 64)) {
            counter = (offset + 105) % 128;
            if (StringComparator.check(value, 64)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsDecodedKey(Map<String, String> map) throws UnsupportedEncodingException {
        offset = (counter + 77) % 128;
        boolean dazzle = map.containsKey(decode(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern());
        counter = (offset + 37) % 128;
        return dazzle;
    }

    /**
     * Five entries are required, six when the decoded key is present: a five-entry map holding
     * that key returns false, while a five-entry map without it returns true.
     */
    public static boolean hasMinimumEntries(Map<String, String> map) throws UnsupportedEncodingException {
        int size = map.size();
        int allowed = 0;
        if (containsDecodedKey(map)) {
            counter = (offset + 91) % 128;
            allowed = 1;
        } else {
            counter = (offset + 115) % 128;
        }

        allowed += 5;
        if (size >= allowed) {
            return true;
        }

        counter = (offset + 61) % 128;
        if (counter % 2 == 0) {
            int dazzle = 67 / 0;
        }
        return false;
    }

    public static boolean matchesDecodedValue(String value) throws UnsupportedEncodingException {
        // The shift passed to decode depends on whether offset + 53 is even, so the string
        // compared varies with the shared offset; a null value never equals it.
        int step = offset + 53;
        counter = step % 128;
        boolean dazzle = decode(null, null,
                step % 2 == 0 ? 30202 >> ImageFormat.getBitsPerPixel(0) : ImageFormat.getBitsPerPixel(0) + 128,
                "").intern().equals(value);
        counter = (offset + 89) % 128;
        return dazzle;
    }

    private static int counter = 1;

    private static int offset;

    /**
     * Subtracted from every char looked up in the table.
     */
    private static int tableOffset = 69;

    /**
     * Checked first, so the byte input is used while this is true; the char and int inputs are
     * reached only when it is false.
     */
    private static boolean useBytes = true;

    private static boolean useChars = true;

    private static char[] table = {};

    // Maps each source unit, read back to front, through the lookup table.
    private static String decode(String text, int[] codes, int shift, String encoded) throws UnsupportedEncodingException {
        byte[] bytes = encoded != null ? encoded.getBytes("") : null;
        char[] chars = text != null ? text.toCharArray() : null;

        // The loop index and length live in static state, so decodes must not interleave.
        synchronized (LookupCipherState.lock) {
            char[] lookup = table;
            int base = tableOffset;
            char[] result;
            if (useBytes) {
                result = new char[LookupCipherState.length = bytes.length];

                for (LookupCipherState.index = 0; LookupCipherState.index < LookupCipherState.length; ++LookupCipherState.index) {
                    // Output index i reads source unit length - 1 - i, so the text comes out
                    // reversed; the byte branch adds shift to the table index, while the char and
                    // int branches subtract it.
                    result[LookupCipherState.index] = (char) (lookup[bytes[LookupCipherState.length - 1 - LookupCipherState.index] + shift] - base);
                }

                return new String(result);
            } else if (useChars) {
                result = new char[LookupCipherState.length = chars.length];

                for (LookupCipherState.index = 0; LookupCipherState.index < LookupCipherState.length; ++LookupCipherState.index) {
                    result[LookupCipherState.index] = (char) (lookup[chars[LookupCipherState.length - 1 - LookupCipherState.index] - shift] - base);
                }

                return new String(result);
            } else {
                result = new char[LookupCipherState.length = codes.length];

                for (LookupCipherState.index = 0; LookupCipherState.index < LookupCipherState.length; ++LookupCipherState.index) {
                    result[LookupCipherState.index] = (char) (lookup[codes[LookupCipherState.length - 1 - LookupCipherState.index] - shift] - base);
                }

                return new String(result);
            }
        }
    }
}

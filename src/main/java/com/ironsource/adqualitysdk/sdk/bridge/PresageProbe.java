/*
 * Holds two probes. The outer one reports the Presage class and builds a PresageInfo, and the
 * nested OguryRewardProbe reports OguryReward and builds an OguryAdapter. Each keeps its own
 * sequence and index counters and its own decoder. The outer decoder runs XorCipher.transform,
 * then a pass keyed on the first four chars, under XorCipher.lock. The nested one shifts, rotates
 * and reverses chars under DecodeState.lock. In both, createInfo calls getSdkVersion before
 * building the bridge, and the outer class writes only index, so its sequence stays 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryReward;

import io.presage.Presage;

public final class PresageProbe extends SdkProbe {
    private static long xorKey = 2841101729363958740L;

    @Override
    public final Class getSdkClass() {
        int current = sequence;
        // Both writes use the same snapshot of sequence, so only the second, (current + 73) % 128,
        // remains. With sequence 0 that value is 73.
        index = (current + 125) % 128;
        Class<Presage> sdkClass = Presage.class;
        int i = current + 73;
        index = i % 128;
        if (i % 2 == 0) {
            int i1 = 73 / 0;
        }
        return sdkClass;
    }

    @Override
    public final String getSdkName() {
        int i = sequence + 113;
        index = i % 128;
        // Color.argb puts alpha in the high byte, so the two masks are 1 and 0. With sequence
        // fixed at 0, i is 113 and the mask is 0.
        String name = decodeString("",
                i % 2 == 0 ? Color.argb(0, 0, 0, 1) : Color.argb(0, 0, 0, 0)).intern();
        int i1 = sequence + 21;
        index = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final BaseBridge createInfo() {
        PresageInfo info = new PresageInfo(getSdkVersion());
        index = (sequence + 7) % 128;
        return info;
    }

    @Override
    public final String getSdkVersion() {
        int i = sequence + 65;
        index = i % 128;
        // With sequence 0, i is 65, so the odd branch shifts the long-press timeout right by 16.
        String version = decodeString("",
                i % 2 == 0 ? ViewConfiguration.getLongPressTimeout() >> 3
                : ViewConfiguration.getLongPressTimeout() >> 16).intern();
        int i1 = sequence + 77;
        index = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 27 / 0;
        }
        return version;
    }

    // Decodes a string whose first four characters act as a repeating XOR key.
    private static String decodeString(String encrypted, int mask) {
        char[] chars = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
        synchronized (XorCipher.lock) {
            // The loop writes only from offset 4, so the first four chars stay as a fixed key. For
            // example, offset 6 XORs with decrypted[2] and 2 * xorKey. The returned string drops
            // those four, so the transformed array must hold at least four chars.
            char[] decrypted = XorCipher.transform(xorKey, chars, mask);
            XorCipher.offset = 4;
            while (true) {
                int offset = XorCipher.offset;
                if (offset >= decrypted.length) {
                    return new String(decrypted, 4, decrypted.length - 4);
                }
                int keyIndex = XorCipher.keyIndex = offset - 4;
                decrypted[offset] = (char) (int) (decrypted[offset] ^ decrypted[offset % 4] ^ keyIndex * xorKey);
                XorCipher.offset = offset + 1;
            }
        }
    }

    /**
     * Nested probe whose sequence and index fields shadow the outer ones, so its counters move
     * independently of PresageProbe's.
     */
    public static final class OguryRewardProbe extends SdkProbe {
        /**
         * Subtracted from every char by decodeFlags after selectionEnd is added.
         */
        private static int seed = 113;

        @Override
        public final Class getSdkClass() {
            // From sequence 0, index becomes 17 and then sequence becomes 48.
            int i = index = (sequence + 17) % 128;
            Class<OguryReward> oguryClass = OguryReward.class;
            sequence = (i + 31) % 128;
            return oguryClass;
        }

        @Override
        public final String getSdkName() {
            int i = sequence + 13;
            index = i % 128;
            return (i % 2 == 0
                    ? decodeFlags(true, 104 % Color.green(0), "",
                    60 >>> ViewConfiguration.getScrollDefaultDelay() * 5,
                    10181 / (ViewConfiguration.getScrollBarSize() * 101))
                    : decodeFlags(false, 24 - Color.green(0), "",
                    24 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    211 - (ViewConfiguration.getScrollBarSize() >> 8))).intern();
        }

        @Override
        public final BaseBridge createInfo() {
            // getSdkVersion runs first, so its counter writes happen before the parity test below
            // reads sequence.
            OguryAdapter info = new OguryAdapter(getSdkVersion());
            int i = sequence + 121;
            index = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return info;
        }

        @Override
        public final String getSdkVersion() {
            index = (sequence + 15) % 128;
            int v17 = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The length passed is 5 minus the shifted jump-tap timeout, and the rotation is 5
            // minus the sign of scroll friction. The shift is 226, since makeMeasureSpec(0, 0) is
            // 0, and the result is reversed.
            String decodedVersion = decodeFlags(true, v17, "",
                    5 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 226).intern();
            index = (sequence + 79) % 128;
            return decodedVersion;
        }

        // Shifts each character, then optionally rotates left and reverses the result.
        private static String decodeFlags(boolean shouldReverseSecond, int subsetSize, String encodedPayload, int selectionStart, int selectionEnd) {
            // Chars become raw + selectionEnd − seed, wrapping at 16 bits. A positive
            // selectionStart then rotates left: with "abcde" and rotation 2, the first two move to
            // the end, giving "cdeab", and reversal makes "baedc". The payload needs at least
            // subsetSize chars and the rotation must not exceed subsetSize, or the array access or
            // arraycopy throws.
            char[] rawChars = (char[]) (encodedPayload != null ? encodedPayload.toCharArray() : encodedPayload);
            synchronized (DecodeState.lock) {
                char[] extracted = new char[subsetSize];
                DecodeState.position = 0;
                while (DecodeState.position < subsetSize) {
                    DecodeState.current = rawChars[DecodeState.position];
                    extracted[DecodeState.position] = (char) (DecodeState.current + selectionEnd);
                    int idx = DecodeState.position;
                    extracted[idx] -= seed;
                    DecodeState.position = idx + 1;
                }

                if (selectionStart > 0) {
                    DecodeState.rotation = selectionStart;
                    char[] temp = new char[subsetSize];
                    System.arraycopy(extracted, 0, temp, 0, subsetSize);

                    System.arraycopy(temp, 0, extracted, subsetSize - DecodeState.rotation, DecodeState.rotation);
                    System.arraycopy(temp, DecodeState.rotation, extracted, 0, subsetSize - DecodeState.rotation);
                }

                if (shouldReverseSecond) {
                    char[] reversed = new char[subsetSize];

                    for (DecodeState.position = 0; DecodeState.position < subsetSize; DecodeState.position++) {
                        reversed[DecodeState.position] = extracted[subsetSize - DecodeState.position - 1];
                    }

                    extracted = reversed;
                }

                return new String(extracted);
            }
        }

        private static int sequence = 0;
        private static int index = 1;
    }

    private static int sequence = 0;
    private static int index = 1;
}

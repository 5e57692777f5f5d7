/*
 * When run, sends one decoded message through the owner's reporter and then turns the owner's
 * reporting flag off, so later runs do nothing until something enables it again. The message text
 * comes from decode, a keystream cipher whose step index and current char live in shared static
 * fields, so every call is serialized on XorCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;

final class DestroyTask extends Task2 {
    public DestroyTask(DestroyListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (MediationRevenueReporter.isEnabled(outer.owner)) {
            counter = (offset + 107) % 128;
            MediationRevenueReporter.getReporter(outer.owner)
                    .report(decode("", (char) Color.green(0), "", TextUtils.getTrimmedLength(""), "").intern());
            // Disabling right after the report keeps a second destroy callback from sending the
            // same message again.
            MediationRevenueReporter.setEnabled(outer.owner, false);
            counter = (offset + 111) % 128;
        }
    }

    private DestroyListener outer;

    /**
     * counter and offset are static, shared by every DestroyTask, and stepped by run with % 128,
     * which keeps them in 0..127.
     */
    private static int counter = 1;

    private static int offset;

    private static int xorMask;

    private static char xorChar;

    private static long xorSeed = 542158665681322125L;

    // Decodes data with a keystream derived from the key and seed chars.
    private static String decode(String seed, char mask, String data, int shift, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;

        // The lock guards the static index and current fields that the loop reads and writes on
        // every step.
        synchronized (XorCipherState.lock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            keyState[0] = (char) (mask ^ keyState[0]);
            seedState[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            XorCipherState.index = 0;

            while (true) {
                int index = XorCipherState.index;
                if (index >= length) {
                    return new String(result);
                }

                // Key and seed states act as four-slot rings: each step reads key slot i % 4 and
                // seed slot (i + 2) % 4, then overwrites slot (i + 3) % 4 of both, so each
                // keystream char depends on the steps before it.
                int feedIndex = (index + 2) % 4;
                int nextIndex = (index + 3) % 4;
                int product = keyState[index % 4] * 32718;
                char feed = seedState[feedIndex];
                char value = (char) ((product + feed) % 65535);
                XorCipherState.current = value;
                seedState[nextIndex] = (char) ((keyState[nextIndex] * 32718 + feed) / 65535);
                keyState[nextIndex] = value;
                int current = XorCipherState.index;
                // Only the low 16 bits of the long xorSeed survive the cast to char; they are
                // combined with both static mask fields and the keystream char.
                result[current] = (char) (value ^ dataChars[current] ^ xorSeed ^ xorMask ^ xorChar);
                XorCipherState.index = current + 1;
            }
        }
    }
}

/*
 * Computes a keyed MAC over a string. sign builds a javax.crypto Mac and gets its key, charsets
 * and strip patterns from decode. It removes those patterns from the input and encodes the MAC
 * bytes with ByteEncoder. decode holds BlockCipherState.lock because the block index it advances
 * is shared static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    // Key parts used by the string decoder.
    private static char keyPart3 = '\u615b';
    private static char keyPart1 = '\u326a';
    private static char keyPart2 = '\ue88b';
    private static char keyPart0 = '\ub201';
    // Counters driving the opaque branch checks.
    private static int branchSeed = 1;
    private static int branchState;

    // Decodes an obfuscated string constant, two chars per block.
    private static String decode(String text, int length) {
        // Input needs an even number of chars, since each pass reads index and index+1; the output
        // is cut to the first length chars.
        char[] toCharArray = text != null ? text.toCharArray() : null;
        synchronized (BlockCipherState.lock) {
            int b;
            char[] cArr = new char[toCharArray.length];
            BlockCipherState.index = 0;
            char[] cArr2 = new char[2];
            while (BlockCipherState.index < toCharArray.length) {
                cArr2[0] = toCharArray[BlockCipherState.index];
                cArr2[1] = toCharArray[BlockCipherState.index + 1];
                b = 58224;
                // Sixteen rounds process each two-char block: the second char is updated from the
                // first, then the first from the new second, with b dropping by 40503 per round.
                for (int i = 0; i < 16; i++) {
                    char c = cArr2[1];
                    char c2 = cArr2[0];
                    cArr2[1] = (char) (c - ((c2 + b) ^ ((c2 << 4) + keyPart2) ^ ((c2 >>> 5) + keyPart3)));
                    cArr2[0] = (char) (c2 - (((cArr2[1] >>> 5) + keyPart1) ^ ((cArr2[1] + b) ^ ((cArr2[1] << 4) + keyPart0))));
                    b -= 40503;
                }
                cArr[BlockCipherState.index] = cArr2[0];
                cArr[BlockCipherState.index + 1] = cArr2[1];
                b = BlockCipherState.index + 2;
                BlockCipherState.index = b;
            }
            text = new String(cArr, 0, length);
        }
        return text;
    }

    /**
     * Returns the encoded MAC, or logs and returns null when any step throws, such as an unknown
     * algorithm, key or charset.
     */
    public static String sign(String data) {
        String result;
        try {
            Mac instance = Mac.getInstance(new String(new char[]{}));
            instance.init(new SecretKeySpec(decode("", TextUtils.getCapsMode("", 0, 0) + 34).intern().getBytes(decode("", 5 - Color.alpha(0)).intern()), instance.getAlgorithm()));
            // replaceAll treats its argument as a regular expression, so every match of this
            // pattern and the next is removed before hashing.
            String stripped = data.replaceAll(decode("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), "");
            // PointF.length(0, 0) is 0, so the sign expression below is 0 and that decode call
            // gets length 1.
            float length = PointF.length(0.0F, 0.0F);
            result = ByteEncoder.encode(instance.doFinal(stripped.replaceAll(decode("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern(), "").getBytes(decode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 5).intern())));
        } catch (Exception e) {
            Logger.log(decode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 9).intern(), decode("", 6 - TextUtils.indexOf("", '0', 0)).intern() + e.getLocalizedMessage());
            return null;
        }
        // branchSeed keeps its initial 1, so i is 120, branchState becomes 120 and the even test
        // skips the block.
        int i = branchSeed + 119;
        branchState = i % 128;
        if (i % 2 != 0) {
            int i1 = 56 / 0;
        }
        return result;
    }
}

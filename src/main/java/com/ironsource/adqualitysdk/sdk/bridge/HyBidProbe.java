/*
 * Exposes the HyBid entry class to the SdkProbe machinery. It also supplies a name and a version
 * rebuilt at run time from the charCodedStr table by decodeChars, and a HyBidInfo bridge made from
 * that version. createInfo calls getSdkVersion, so building the bridge also decodes the version.
 * Each override moves the static sequence and index counters, which % 128 keeps in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidProbe extends SdkProbe {
    @Override
    public final Class getSdkClass() {
        // Each counter is derived from the other: from index 1, sequence becomes 72, and index
        // then becomes (72 + 115) % 128 = 59.
        int i = sequence = (index + 71) % 128;
        Class cls = HyBid.class;
        index = (i + 115) % 128;
        return cls;
    }

    @Override
    public final String getSdkName() {
        sequence = (index + 85) % 128;
        char c = (char) (40779 - (ViewConfiguration.getLongPressTimeout() >> 16));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The slice length is 27 plus the sign of the elapsed CPU time, so 26, 27 or 28
        // characters. intern returns the canonical pooled instance.
        String name = decodeChars(c, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 27,
                KeyEvent.getDeadChar(0, 0)).intern();
        sequence = (index + 19) % 128;
        return name;
    }

    @Override
    public final BaseBridge createInfo() {
        HyBidInfo hyBidInfo = new HyBidInfo(getSdkVersion());
        int i = sequence + 51;
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hyBidInfo;
    }

    @Override
    public final String getSdkVersion() {
        index = (sequence + 63) % 128;
        char key = (char) (54166 - TextUtils.indexOf("", "", 0, 0));
        int makeMeasureSpec = 9 + View.MeasureSpec.makeMeasureSpec(0, 0);
        int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        String version = decodeChars(key, makeMeasureSpec, 28 - i).intern();
        int i2 = index + 119;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return version;
    }

    /**
     * Source table for decodeChars. Every offset plus length passed in must stay within its
     * length, or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] charCodedStr = {};

    // Decodes a slice of the encoded table by XOR with a position-dependent key.
    private static String decodeChars(char c, int i, int i2) {
        // The lock guards CharCodecState.position, a static loop index that other callers of
        // CharCodecState could also move.
        synchronized (CharCodecState.lock) {
            char[] cArr = new char[i];
            CharCodecState.position = 0;
            while (true) {
                int i3 = CharCodecState.position;
                if (i3 < i) {
                    // At position 0 the product term is zero, so the first char is table[i2] ^ c.
                    // Only the low 16 bits of each XOR survive the char cast.
                    cArr[i3] = (char) (int) (charCodedStr[i2 + i3] ^ i3 * xorKey ^ c);
                    CharCodecState.position = i3 + 1;
                } else {
                    return new String(cArr);
                }
            }
        }
    }

    private static long xorKey = -3280862519710506865L;

    private static int sequence = 0;
    private static int index = 1;
}

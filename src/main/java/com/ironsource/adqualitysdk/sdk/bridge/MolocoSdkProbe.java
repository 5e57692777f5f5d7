/*
 * Exposes the Moloco class to SdkProbe, decodes a name and a version through decodeString, and
 * wraps the decoded version in a MolocoBridge in createInfo. Both counters are written here, each
 * from the other, modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoSdkProbe extends SdkProbe {
    @Override
    public final Class getSdkClass() {
        // On a first call sequence is 0, so i is 55 and the odd test returns at once.
        int i = sequence + 55;
        index = i % 128;
        if (i % 2 != 0) {
            return Moloco.class;
        }
        // Unreachable in practice; divides by zero if taken.
        Class<Moloco> sdkClass = Moloco.class;
        int i2 = 41 / 0;
        return sdkClass;
    }

    @Override
    public final String getSdkName() {
        sequence = (index + 33) % 128;
        String name = decodeString("", 52837 - TextUtils.indexOf("", "", 0)).intern();
        index = (sequence + 83) % 128;
        return name;
    }

    @Override
    public final BaseBridge createInfo() {
        // The version is decoded before the bridge is built, so this call also moves sequence
        // through getSdkVersion.
        MolocoBridge bridge = new MolocoBridge(getSdkVersion());
        int i = sequence + 123;
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return bridge;
    }

    @Override
    public final String getSdkVersion() {
        sequence = (index + 31) % 128;
        // The key is 7177 plus the edge slop shifted right by 16, so the slop affects it only
        // through its high bits.
        String version = decodeString("", 7177 + (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        sequence = (index + 35) % 128;
        return version;
    }

    /**
     * Only the low 16 bits of xorKey reach each output char, since the XOR result is cast to char.
     */
    private static long xorKey = 3133392039392107309L;

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decodeString(String str, int i) {
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (IndexXorState.lock) {
            IndexXorState.key = i;
            char[] cArr2 = new char[cArr.length];
            IndexXorState.position = 0;
            while (IndexXorState.position < cArr.length) {
                int pos = IndexXorState.position;
                cArr2[pos] = (char) (int) (cArr[pos] ^ IndexXorState.key * pos ^ xorKey);
                IndexXorState.position++;
            }
            str = new String(cArr2);
        }
        return str;
    }

    private static int sequence = 0;
    private static int index = 1;
}

/*
 * Exposes the MaioAds class to SdkProbe and supplies a name and a version decoded by decodeString.
 * createInfo wraps the decoded version in a MaioAdapter. Every method writes sequence from index,
 * but this class never writes index. Index therefore keeps its initial value of 1, and each parity
 * result follows from fixed sums.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.KeyEvent;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdsProbe extends SdkProbe {
    @Override
    public final Class getSdkClass() {
        // With index 1, i is 58, so the parity test takes the early return.
        int i = index + 57;
        sequence = i % 128;
        if (i % 2 == 0) {
            return MaioAds.class;
        }
        // Divides by zero if taken.
        Class<MaioAds> sdkClass = MaioAds.class;
        int i2 = 96 / 0;
        return sdkClass;
    }

    @Override
    public final String getSdkName() {
        sequence = (index + 61) % 128;
        float length = PointF.length(0.0f, 0.0f);
        // A zero vector has length 0, so the sign term adds nothing and the key is 27733.
        String name = decodeString("", (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 27733).intern();
        int i = index + 67;
        sequence = i % 128;
        if (i % 2 != 0) {
            int i2 = 4 / 0;
        }
        return name;
    }

    @Override
    public final BaseBridge createInfo() {
        MaioAdapter adapter = new MaioAdapter(getSdkVersion());
        int i = index + 97;
        sequence = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return adapter;
    }

    @Override
    public final String getSdkVersion() {
        int i = index + 59;
        sequence = i % 128;
        // With index 1, i is 60, so the key is 56249 minus the max key code shifted right by 16.
        return decodeString("",
                i % 2 != 0 ? 56249 / (KeyEvent.getMaxKeyCode() >> 18) : 56249 - (KeyEvent.getMaxKeyCode() >> 16))
                .intern();
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decodeString(String str, int i) {
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (IndexXorState.lock) {
            IndexXorState.key = i;
            char[] cArr2 = new char[cArr.length];
            IndexXorState.position = 0;
            while (IndexXorState.position < cArr.length) {
                int pos = IndexXorState.position;
                // The int product key * pos is widened to long for the XOR with xorKey.
                // MolocoSdkProbe's decoder also uses IndexXorState, which is why the loop runs
                // under its lock.
                cArr2[pos] = (char) (int) (cArr[pos] ^ IndexXorState.key * pos ^ xorKey);
                IndexXorState.position++;
            }
            str = new String(cArr2);
        }
        return str;
    }

    private static long xorKey = 6922223754332135385L;

    private static int sequence = 0;
    private static int index = 1;
}

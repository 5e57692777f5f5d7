/*
 * Supplies the AdSettings class, a name and a version string to the SdkProbe contract, and builds
 * a FacebookInfoSource from that version. Name and version come from decryptBlocks, a 16-round
 * Feistel-style block decrypt over pairs of ints keyed by a copy of the static keys, run under
 * IntCipher.LOCK because its working state lives in static IntCipher fields. The public methods
 * step branchSeed and branchState modulo 128, and in getSdkName the parity chooses which
 * expression gives the output length.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

import com.facebook.ads.AdSettings;

public final class FacebookNetworkInfo extends SdkProbe {
    private static int branchSeed;
    private static int branchState = 1;
    private static int[] keys = {};

    @Override
    public final Class getSdkClass() {
        int i = branchState + 23;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            int trap = 3 / 0;
        }
        return AdSettings.class;
    }

    @Override
    public final String getSdkName() {
        int i = branchState + 93;
        branchSeed = i % 128;
        int parity = i % 2;
        int[] encrypted = {};
        return (parity != 0 ? decryptBlocks(encrypted, 92 % ExpandableListView.getPackedPositionChild(1L))
                : decryptBlocks(encrypted, ExpandableListView.getPackedPositionChild(0L) + 28)).intern();
    }

    @Override
    public final BaseBridge getDataProvider() {
        BaseBridge infoSource = new FacebookInfoSource(getSdkVersion());
        branchSeed = (branchState + 25) % 128;
        return infoSource;
    }

    @Override
    public final String getSdkVersion() {
        branchSeed = (branchState + 49) % 128;
        // For any pid below 2^22 the shift yields 0, so 8 chars are kept.
        String intern = decryptBlocks(new int[]{},
                (android.os.Process.myPid() >> 22) + 8).intern();
        branchSeed = (branchState + 111) % 128;
        return intern;
    }

    // Feistel-style block decryption, two ints per round trip, keyed by a copy of keys.
    private static String decryptBlocks(int[] encrypted, int length) {
        synchronized (IntCipher.LOCK) {
            final char[] b = new char[4];
            char[] result = new char[encrypted.length << 1];
            // The clone lets reverseInPlace reorder the key without changing the static keys seen
            // by later calls.
            int[] intKey = (int[]) keys.clone();
            IntCipher.stateA = 0;
            while (IntCipher.stateA < encrypted.length) {
                b[0] = (char) (encrypted[IntCipher.stateA] >> 16);
                char c = (char) encrypted[IntCipher.stateA];
                b[1] = c;
                b[2] = (char) (encrypted[IntCipher.stateA + 1] >> 16);
                char c2 = (char) encrypted[IntCipher.stateA + 1];
                b[3] = c2;
                // Each int was split into high and low chars above; this rebuilds the left and
                // right halves of the block from them.
                IntCipher.stateC = (b[0] << 16) + c;
                IntCipher.stateB = (b[2] << 16) + c2;
                // The rounds and the closing whitening read the key in reversed order; the second
                // reverse below restores it so each block starts from the same order.
                IntCipher.reverseInPlace(intKey);
                for (int i = 0; i < 16; i++) {
                    IntCipher.stateC ^= intKey[i];
                    int produce = IntCipher.tableRound(IntCipher.stateC) ^ IntCipher.stateB;
                    IntCipher.stateB = IntCipher.stateC;
                    IntCipher.stateC = produce;
                }
                // Swapping the halves back undoes the swap made by the last round.
                int produce2 = IntCipher.stateC;
                IntCipher.stateC = IntCipher.stateB;
                IntCipher.stateB = produce2;
                IntCipher.stateB ^= intKey[16];
                IntCipher.stateC ^= intKey[17];
                b[0] = (char) (IntCipher.stateC >>> 16);
                b[1] = (char) IntCipher.stateC;
                b[2] = (char) (IntCipher.stateB >>> 16);
                b[3] = (char) IntCipher.stateB;
                IntCipher.reverseInPlace(intKey);
                // Each pair of input ints yields four output chars, so block stateA fills result
                // from index stateA*2.
                result[IntCipher.stateA << 1] = b[0];
                result[(IntCipher.stateA << 1) + 1] = b[1];
                result[(IntCipher.stateA << 1) + 2] = b[2];
                result[(IntCipher.stateA << 1) + 3] = b[3];
                IntCipher.stateA += 2;
            }
            // The output is built in four-char groups and then cut to length; for example four
            // ints give 8 chars and a length of 7 drops the last one.
            return new String(result, 0, length);
        }
    }
}

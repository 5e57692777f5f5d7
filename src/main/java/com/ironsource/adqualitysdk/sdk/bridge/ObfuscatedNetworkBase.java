package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class ObfuscatedNetworkBase extends SdkProbe {
    private static int branchSeed;
    private static int branchState = 1;
    private static int[] keys = {};

    @Override
    public final BaseBridge getDataProvider() {
        BaseBridge infoSource = new PangleInfoSource(getSdkVersion());
        branchState = (branchSeed + 79) % 128;
        return infoSource;
    }

    @Override
    public final String getSdkVersion() {
        int i = branchState + 1;
        branchSeed = i % 128;
        int parity = i % 2;
        int[] encrypted = {};
        String intern = (parity != 0 ? decryptBlocks(encrypted, TextUtils.indexOf("", "", 0) + 107)
                : decryptBlocks(encrypted, TextUtils.indexOf("", "", 0) + 9)).intern();
        branchSeed = (branchState + 91) % 128;
        return intern;
    }

    public static final class PangleNetworkInfo extends ObfuscatedNetworkBase {
        private static int branchSeed;
        private static int branchState = 1;
        private static int tableBase = 811593780;
        private static short[] shortTable;
        private static int lengthBias = 60;
        private static int charBase = -267603965;
        private static byte[] byteTable = {};

        @Override
        public final Class getSdkClass() {
            int i = (branchState = (branchSeed + 1) % 128) + 67;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return PAGSdk.class;
        }

        @Override
        public final String getSdkName() {
            int i = branchSeed + 125;
            branchState = i % 128;
            int parity = i % 2;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            return (parity == 0
                    ? decodeString(267604065 / (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (short) (ViewConfiguration.getPressedStateDuration() % 14),
                    -811593780 >>> Drawable.resolveOpacity(0, 1), (byte) (ViewConfiguration.getEdgeSlop() + 116),
                    19 >>> View.resolveSize(1, 0))
                    : decodeString(267604065 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (short) (ViewConfiguration.getPressedStateDuration() >> 16),
                    -811593780 - Drawable.resolveOpacity(0, 0), (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                    View.resolveSize(0, 0) - 17)).intern();
        }

        // Each char is the previous one plus a masked table entry, read backwards from the cursor.
        private static String decodeString(int seed1, final short keyOffset, int byteArrayOffset, final byte xor, int length) {
            String sb;
            synchronized (PlaylistViewHolder.lock) {
                StringBuilder sb2 = new StringBuilder();
                int bias = lengthBias;
                int count = length + bias;
                int fromTable = 0;
                if (count == -1) {
                    fromTable = 1;
                }
                if (fromTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        count = (byte) (table[tableBase + byteArrayOffset] + bias);
                    } else {
                        count = (short) (shortTable[tableBase + byteArrayOffset] + bias);
                    }
                }
                if (count > 0) {
                    PlaylistViewHolder.cursor = byteArrayOffset + count - 2 + tableBase + fromTable;
                    PlaylistViewHolder.mask = xor;
                    sb2.append(PlaylistViewHolder.read = (char) (seed1 + charBase));
                    PlaylistViewHolder.mBleScanMode = PlaylistViewHolder.read;
                    PlaylistViewHolder.mBleAdvertiseInterval = 1;
                    while (PlaylistViewHolder.mBleAdvertiseInterval < count) {
                        byte[] table = byteTable;
                        if (table != null) {
                            byte b = table[PlaylistViewHolder.cursor--];
                            PlaylistViewHolder.read = (char) (PlaylistViewHolder.mBleScanMode + ((byte) (b + keyOffset) ^ PlaylistViewHolder.mask));
                        } else {
                            short s = shortTable[PlaylistViewHolder.cursor--];
                            PlaylistViewHolder.read = (char) (PlaylistViewHolder.mBleScanMode + ((short) (s + keyOffset) ^ PlaylistViewHolder.mask));
                        }
                        sb2.append(PlaylistViewHolder.read);
                        PlaylistViewHolder.mBleScanMode = PlaylistViewHolder.read;
                        PlaylistViewHolder.mBleAdvertiseInterval++;
                    }
                }
                sb = sb2.toString();
            }
            return sb;
        }
    }

    public static final class TikTokNetworkInfo extends ObfuscatedNetworkBase {
        private static int branchState = 1;
        private static char separator = '\u0005';
        private static int branchSeed;
        private static char[] charTable = {};

        // Pair-wise grid substitution over charTable; equal pairs and a trailing odd char are only shifted.
        private static String decodeString(int playfairSeed, byte playfairSepIndex, String playfairEncoded) {
            char[] chars = (char[]) (playfairEncoded != null ? playfairEncoded.toCharArray() : playfairEncoded);
            String str;
            synchronized (CipherState.lock) {
                char[] table = charTable;
                char c = separator;
                char[] result = new char[playfairSeed];
                if (playfairSeed % 2 != 0) {
                    playfairSeed--;
                    result[playfairSeed] = (char) (chars[playfairSeed] - playfairSepIndex);
                }
                if (playfairSeed > 1) {
                    CipherState.pos = 0;
                    while (true) {
                        int i2 = CipherState.pos;
                        if (i2 >= playfairSeed) {
                            break;
                        }
                        CipherState.first = chars[i2];
                        CipherState.second = chars[CipherState.pos + 1];
                        if (CipherState.first == CipherState.second) {
                            result[CipherState.pos] = (char) (CipherState.first - playfairSepIndex);
                            result[CipherState.pos + 1] = (char) (CipherState.second - playfairSepIndex);
                        } else {
                            CipherState.row1 = CipherState.first / c;
                            CipherState.col1 = CipherState.first % c;
                            CipherState.row2 = CipherState.second / c;
                            CipherState.col2 = CipherState.second % c;
                            if (CipherState.col1 == CipherState.col2) {
                                CipherState.row1 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.row1, c, 1, c);
                                CipherState.row2 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.row2, c, 1, c);
                                int i3 = CipherState.pos;
                                result[i3] = table[(CipherState.row1 * c) + CipherState.col1];
                                result[i3 + 1] = table[(CipherState.row2 * c) + CipherState.col2];
                            } else if (CipherState.row1 == CipherState.row2) {
                                CipherState.col1 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.col1, c, 1, c);
                                CipherState.col2 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.col2, c, 1, c);
                                int i4 = CipherState.pos;
                                result[i4] = table[(CipherState.row1 * c) + CipherState.col1];
                                result[i4 + 1] = table[(CipherState.row2 * c) + CipherState.col2];
                            } else {
                                int i5 = CipherState.pos;
                                result[i5] = table[(CipherState.row1 * c) + CipherState.col2];
                                result[i5 + 1] = table[(CipherState.row2 * c) + CipherState.col1];
                            }
                        }
                        CipherState.pos += 2;
                    }
                }
                str = new String(result);
            }
            return str;
        }

        @Override
        public final Class getSdkClass() {
            int i = branchSeed = (branchState + 121) % 128;
            Class sdkClass = TTAdSdk.class;
            int next = i + 71;
            branchState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return sdkClass;
        }

        @Override
        public final String getSdkName() {
            int i = branchSeed + 57;
            branchState = i % 128;
            return (i % 2 == 0
                    ? decodeString(27 % (ViewConfiguration.getLongPressTimeout() % 54),
                    (byte) (111 >> KeyEvent.keyCodeFromString("")),
                    "")
                    : decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 35,
                    (byte) (KeyEvent.keyCodeFromString("") + 92),
                    ""))
                    .intern();
        }
    }

    // Feistel-style block decryption, two ints per round trip, keyed by a copy of keys.
    private static String decryptBlocks(int[] encrypted, int length) {
        synchronized (IntCipher.LOCK) {
            final char[] b = new char[4];
            char[] result = new char[encrypted.length << 1];
            int[] intKey = (int[]) keys.clone();
            IntCipher.stateA = 0;
            while (IntCipher.stateA < encrypted.length) {
                b[0] = (char) (encrypted[IntCipher.stateA] >> 16);
                char c = (char) encrypted[IntCipher.stateA];
                b[1] = c;
                b[2] = (char) (encrypted[IntCipher.stateA + 1] >> 16);
                char c2 = (char) encrypted[IntCipher.stateA + 1];
                b[3] = c2;
                IntCipher.stateC = (b[0] << 16) + c;
                IntCipher.stateB = (b[2] << 16) + c2;
                IntCipher.reverseInPlace(intKey);
                for (int i = 0; i < 16; i++) {
                    IntCipher.stateC ^= intKey[i];
                    int produce = IntCipher.tableRound(IntCipher.stateC) ^ IntCipher.stateB;
                    IntCipher.stateB = IntCipher.stateC;
                    IntCipher.stateC = produce;
                }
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
                result[IntCipher.stateA << 1] = b[0];
                result[(IntCipher.stateA << 1) + 1] = b[1];
                result[(IntCipher.stateA << 1) + 2] = b[2];
                result[(IntCipher.stateA << 1) + 3] = b[3];
                IntCipher.stateA += 2;
            }
            return new String(result, 0, length);
        }
    }
}

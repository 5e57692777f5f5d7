/*
 * Groups two probes, MBridgeProbe and MIntegralProbe; each returns its SDK class, decodes its two
 * names with the same four-slot stream decoder, and wraps the secondary name in a ProbeHandles
 * handle. Each decode clones its key and seed arrays under CharDecoderState.lock, because the
 * decoder's position and last keystream char are shared statics of that class. Each method steps
 * its probe's own flowState and flowCounter modulo 128, and the outer class holds no state of its
 * own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

public final class SdkProbes {

    public static final class MBridgeProbe extends SdkProbe {
        // flowState and flowCounter only steer the branch checks below.
        private static int flowCounter;
        private static int flowState = 1;
        /**
         * xorSeed, xorMask and xorChar are all xored into every output char together with the
         * keystream.
         */
        private static long xorSeed;
        private static char xorChar = '\u424a';
        private static int xorMask;

        @Override
        public final AdapterBase createHandle() {
            ProbeHandles.EntryProbeHandle entryProbeHandle = new ProbeHandles.EntryProbeHandle(getSecondaryName());
            int check = flowCounter + 33;
            flowState = check % 128;
            if (check % 2 == 0) {
                int trap = 83 / 0;
            }
            return entryProbeHandle;
        }

        @Override
        public final Class getProbeClass() {
            // With flowCounter 0 the step is 101, which is odd, so flowState becomes 101 and then
            // 79, and the class is returned.
            int counter = flowCounter;
            int step = counter + 101;
            flowState = step % 128;
            if (step % 2 == 0) {
                Class cls = MBridgeSDK.class;
                throw null;
            }
            Class cls = MBridgeSDK.class;
            int check = counter + 79;
            flowState = check % 128;
            if (check % 2 == 0) {
                int trap = 72 / 0;
            }
            return cls;
        }

        @Override
        public final String getSecondaryName() {
            flowState = (flowCounter + 111) % 128;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The key mask is the sign of elapsedRealtime minus one; the seed shift is a constant
            // minus the thread id shifted right by 22.
            String intern = decodeString("\0\0\0\0", (char) ((elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1) - 1), "", 1514827972 - (Process.myTid() >> 22), "").intern();
            flowCounter = (flowState + 53) % 128;
            return intern;
        }

        @Override
        public final String getPrimaryName() {
            flowState = (flowCounter + 31) % 128;
            long elapsedCpuTime = Process.getElapsedCpuTime();
            String intern = decodeString("\0\0\0\0", (char) ((elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1) + 11923), "", 813268448 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern();
            int check = flowState + 41;
            flowCounter = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return intern;
        }

        // Stream decoder: the key and seed arrays evolve per character and are xored with the data.
        private static String decodeString(String seedText, char keyMask, String data, int seedShift, String keyText) {
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
            char[] seedChars = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
            synchronized (CharDecoderState.lock) {
                // The working copies are updated in place as decoding proceeds, so each call
                // starts from its own fresh arrays.
                char[] keys = (char[]) keyChars.clone();
                char[] seeds = (char[]) seedChars.clone();
                keys[0] = (char) (keyMask ^ keys[0]);
                // seedShift is added to seeds[2] with char wraparound, so a shift of 65537 adds 1.
                seeds[2] = (char) (seeds[2] + seedShift);
                int length = dataChars.length;
                char[] out = new char[length];
                CharDecoderState.position = 0;
                while (CharDecoderState.position < length) {
                    int position = CharDecoderState.position;
                    // Position p reads keys[p%4] and seeds[(p+2)%4] and writes slot (p+3)%4, so
                    // both arrays need at least four elements; at p = 0 the keystream char is
                    // (keys[0]*32718 + seeds[2]) % 65535.
                    int seedIndex = (position + 2) % 4;
                    int targetIndex = (position + 3) % 4;
                    int product = keys[position % 4] * 32718;
                    char seed = seeds[seedIndex];
                    CharDecoderState.last = (char) ((product + seed) % 65535);
                    // The carry (keys[t]*32718 + seed) / 65535 goes into seeds[t], and the new
                    // keystream char replaces keys[t], so later positions depend on earlier ones.
                    seeds[targetIndex] = (char) ((keys[targetIndex] * 32718 + seed) / 65535);
                    keys[targetIndex] = CharDecoderState.last;
                    out[position] = (char) (int) (CharDecoderState.last ^ dataChars[position] ^ MBridgeProbe.xorSeed ^ xorMask ^ xorChar);
                    CharDecoderState.position = position + 1;
                }
                return new String(out);
            }
        }
    }

    public static final class MIntegralProbe extends SdkProbe {
        // flowState and flowCounter only steer the branch checks below.
        private static int flowState = 1;
        private static long xorSeed;
        private static int xorMask;
        private static int flowCounter;
        private static char xorChar = '\ub8dd';

        @Override
        public final Class getProbeClass() {
            // With flowCounter 0 the step is 1, which is odd, so the class is returned and
            // flowState ends at 29.
            int counter = flowCounter;
            int step = counter + 1;
            flowState = step % 128;
            if (step % 2 == 0) {
                Class cls = MIntegralSDK.class;
                throw null;
            }
            Class cls = MIntegralSDK.class;
            int check = counter + 29;
            flowState = check % 128;
            return cls;
        }

        @Override
        public final AdapterBase createHandle() {
            ProbeHandles.BaseProbeHandle baseProbeHandle = new ProbeHandles.BaseProbeHandle(getSecondaryName());
            flowCounter = (flowState + 61) % 128;
            return baseProbeHandle;
        }

        @Override
        public final String getSecondaryName() {
            // With flowState at its initial 1 the step is 44, which is even, so the second branch
            // chooses the key mask and seed shift.
            int step = flowState + 43;
            flowCounter = step % 128;
            int parity = step % 2;
            long uptimeMillis = SystemClock.uptimeMillis();
            char keyMask;
            int seedShift;
            if (parity != 0) {
                keyMask = (char) ((uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1) * -1);
                seedShift = ViewConfiguration.getTouchSlop() % 50;
            } else {
                keyMask = (char) ((uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1) - 1);
                seedShift = ViewConfiguration.getTouchSlop() >> 8;
            }
            String intern = decodeString("\0\0\0\0", keyMask, "", seedShift + 159160657, "").intern();
            flowState = (flowCounter + 73) % 128;
            return intern;
        }

        @Override
        public final String getPrimaryName() {
            // With flowCounter 0 the step is 17, which is odd, so the else branch builds the key
            // mask from the sign of the packed group position for group 0.
            int step = flowCounter + 17;
            flowState = step % 128;
            char keyMask;
            int seedShift;
            if (step % 2 == 0) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                keyMask = (char) (56457 % (packedPositionForGroup < 1 ? -1 : packedPositionForGroup == 1 ? 0 : 1));
                seedShift = TextUtils.getOffsetBefore("", 1) * -2026546125;
            } else {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                keyMask = (char) (56457 - (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1));
                seedShift = TextUtils.getOffsetBefore("", 0) - 2026546125;
            }
            // Unlike the other getters here, this one does not step the counters after decoding.
            return decodeString("\0\0\0\0", keyMask, "", seedShift, "").intern();
        }

        // Stream decoder: the key and seed arrays evolve per character and are xored with the data.
        private static String decodeString(String seedText, char keyMask, String data, int seedShift, String keyText) {
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
            char[] seedChars = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
            synchronized (CharDecoderState.lock) {
                char[] keys = (char[]) keyChars.clone();
                char[] seeds = (char[]) seedChars.clone();
                keys[0] = (char) (keyMask ^ keys[0]);
                seeds[2] = (char) (seeds[2] + seedShift);
                int length = dataChars.length;
                char[] out = new char[length];
                CharDecoderState.position = 0;
                while (CharDecoderState.position < length) {
                    int position = CharDecoderState.position;
                    int seedIndex = (position + 2) % 4;
                    int targetIndex = (position + 3) % 4;
                    int product = keys[position % 4] * 32718;
                    char seed = seeds[seedIndex];
                    CharDecoderState.last = (char) ((product + seed) % 65535);
                    seeds[targetIndex] = (char) ((keys[targetIndex] * 32718 + seed) / 65535);
                    keys[targetIndex] = CharDecoderState.last;
                    // Uses MIntegralProbe's own xorSeed, xorMask and xorChar, so the same
                    // keystream yields different output from MBridgeProbe's decoder.
                    out[position] = (char) (int) (CharDecoderState.last ^ dataChars[position] ^ xorSeed ^ MIntegralProbe.xorMask ^ xorChar);
                    CharDecoderState.position = position + 1;
                }
                return new String(out);
            }
        }
    }

    public SdkProbes() {
    }

    /**
     * The application context is fetched and then discarded; a null context throws
     * NullPointerException.
     */
    public SdkProbes(Context context) {
        context.getApplicationContext();
    }
}

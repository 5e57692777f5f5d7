/*
 * Supplies the probe details for the FiveAd library: getProbeClass returns FiveAd.class,
 * getPrimaryName and getSecondaryName each produce an interned string through decodeString, and
 * createHandle wraps the secondary name in a FiveAdAdapter. Every method steps the shared static
 * counters flowState and flowCounter modulo 128 before and after its work, so which branch runs
 * depends on the order of earlier calls across the process. decodeString reads charTable and
 * charOffset under DecodeState3.lock and keeps its loop position in that class's static fields, so
 * concurrent decodes run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.ViewConfiguration;

import com.five_corp.ad.FiveAd;

public final class FiveAdProbe extends SdkProbe {

    /**
     * Chooses the char-array path in decodeString when useBytes is false; with both flags false
     * the int[] keyTable path runs instead.
     */
    private static boolean useChars = true;

    // flowState and flowCounter only steer the branch checks below.
    private static int flowState = 1;

    private static int flowCounter;
    /**
     * Lookup table for decodeString, indexed by each input value shifted by keyLen; the entry
     * read, minus charOffset, becomes the output char.
     */
    private static char[] charTable = new char[0];
    /**
     * Subtracted from every table entry that decodeString reads.
     */
    private static int charOffset = 106;
    /**
     * When true, decodeString decodes only the bytes of test and ignores str and keyTable.
     */
    private static boolean useBytes = true;

    /**
     * Calls getSecondaryName, so each handle creation re-runs the decode and steps the counters
     * again.
     */
    @Override
    public final AdapterBase createHandle() {
        FiveAdAdapter fiveAdAdapter = new FiveAdAdapter(getSecondaryName());
        flowState = (flowCounter + 87) % 128;
        return fiveAdAdapter;
    }

    /**
     * Both counter updates derive from the flowCounter value read on entry: with flowCounter 0,
     * flowState becomes 103 and then 61, and because 61 is odd the class is returned.
     */
    @Override
    public final Class getProbeClass() {
        int counter = flowCounter;
        flowState = (counter + 103) % 128;
        Class cls = FiveAd.class;
        int check = counter + 61;
        flowState = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return cls;
    }

    /**
     * The parity of flowState + 93 chooses which keyLen expression is passed; with flowState at
     * its initial 1 the step is 94, which is even, so the second expression is used.
     */
    @Override
    public final String getSecondaryName() {
        String str;
        int step = flowState + 93;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            str = decodeString(null, null, 86 / (Process.myTid() * 16), "");
        } else {
            str = decodeString(null, null, 127 - (Process.myTid() >> 22), "");
        }
        // Interning makes repeated calls return the same String instance.
        String intern = str.intern();
        int check = flowState + 85;
        flowCounter = check % 128;
        if (check % 2 != 0) {
            int trap = 94 / 0;
        }
        return intern;
    }

    @Override
    public final String getPrimaryName() {
        flowCounter = (flowState + 109) % 128;
        // keyLen is 127 plus the maximum drawing cache size shifted right by 24 bits, so it stays
        // 127 whenever that size is below 2^24.
        String intern = decodeString(null, null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, "").intern();
        int check = flowCounter + 47;
        flowState = check % 128;
        if (check % 2 == 0) {
            int trap = 0 / 0;
        }
        return intern;
    }

    // Reads the input backwards and maps each value through the character table.
    private static String decodeString(String str, int[] keyTable, int keyLen, String test) {
        try {
            // Each conversion passes null through unchanged, so only the input that the selected
            // path reads needs to be non-null.
            byte[] bytes = (byte[]) (test != null ? test.getBytes("") : test);
            char[] chars = (char[]) (str != null ? str.toCharArray() : str);
            String result;
            // The loop position and length live in shared static fields of DecodeState3; without
            // the lock, two threads decoding at once would overwrite each other's position.
            synchronized (DecodeState3.lock) {
                char[] table = charTable;
                int mul = charOffset;
                if (useBytes) {
                    // Output position i takes input position length-1-i, so bytes b0 b1 b2 give
                    // table[b2+keyLen]-mul, table[b1+keyLen]-mul, table[b0+keyLen]-mul; bytes are
                    // signed, so negative values lower the index.
                    char[] decoded = new char[(DecodeState3.length = bytes.length)];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        decoded[DecodeState3.index] = (char) (table[bytes[(DecodeState3.length - 1) - DecodeState3.index] + keyLen] - mul);
                        DecodeState3.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[(DecodeState3.length = chars.length)];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        // Unlike the byte path, this path and the keyTable path subtract keyLen
                        // from each input value before the lookup.
                        decoded[DecodeState3.index] = (char) (table[chars[(DecodeState3.length - 1) - DecodeState3.index] - keyLen] - mul);
                        DecodeState3.index++;
                    }
                    return new String(decoded);
                }
                // Fallback path when useBytes and useChars are both false.
                char[] decoded = new char[(DecodeState3.length = keyTable.length)];
                DecodeState3.index = 0;
                while (DecodeState3.index < DecodeState3.length) {
                    decoded[DecodeState3.index] = (char) (table[keyTable[(DecodeState3.length - 1) - DecodeState3.index] - keyLen] - mul);
                    DecodeState3.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this statement only satisfies the compiler; the caught
            // throwable, checked or not, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast check happens at run time and the
        // original throwable propagates with its own type.
        throw (T) thrown;
    }
}

/*
 * Probes for one ad SDK. getTargetClass returns the imported BidMachine class, and getPrimaryKey
 * and getSecondaryKey rebuild strings from the char table through decode. createDecoder wraps the
 * secondary key in a BidMachineAdapter. The static counters count and times are rewritten on each
 * call and stay in 0..127 because of the modulo, and the branch a method takes depends on their
 * parity. decode holds ArrayDecodeState.lock for its whole body, so callers on different threads
 * take turns using the shared index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.BidMachine;

public final class BidMachineLookup extends SdkProbe {
    /**
     * count and times are shared by the overrides below: each call adds a constant to one of them
     * and stores that sum modulo 128 in the other.
     */
    private static int count = 1;
    private static int times;
    private static char[] table = {};

    @Override
    public final Class getTargetClass() {
        // With count at its start value 1, next is 76, so times becomes 76 and the even value
        // reaches the return below.
        int next = count + 75;
        times = next % 128;
        if (next % 2 != 0) {
            Class<BidMachine> target = BidMachine.class;
            throw null;
        }
        return BidMachine.class;
    }

    @Override
    public final String getPrimaryKey() {
        int next = count + 69;
        times = next % 128;
        // The ternary only chooses the reverse flag passed to decode, and both calls pass the same
        // mask and params.
        String result = (next % 2 != 0
                ? decode("",
                true, new int[]{})
                : decode("",
                false, new int[]{})).intern();
        int after = times + 27;
        count = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final BaseBridge createDecoder() {
        // The adapter is built from getSecondaryKey, so that method's counter updates run before
        // the update in this method.
        BidMachineAdapter adapter = new BidMachineAdapter(getSecondaryKey());
        count = (times + 21) % 128;
        return adapter;
    }

    @Override
    public final String getSecondaryKey() {
        int next = times + 73;
        count = next % 128;
        String result = (next % 2 == 0
                ? decode("", true, new int[]{})
                : decode("", false, new int[]{})).intern();
        int after = count + 45;
        times = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Copies a slice of the table, then unmasks, rotates, reverses and shifts it as the parameters say.
    private static String decode(String mask, boolean reverse, int[] params) {
        try {
            // A null mask skips the unmask pass. Otherwise each mask byte decides whether an extra
            // 1 is added to the char at the same index.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            synchronized (ArrayDecodeState.lock) {
                // params needs at least four entries, and offset plus length must fit inside
                // table. If they do not, arraycopy throws, and the exception leaves through the
                // catch below unchanged.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    ArrayDecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ArrayDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        if (maskBytes[index] == 1) {
                            // Each output char is twice the stored char, plus the mask bit, minus
                            // the previous output char, which starts as '\0'. For example, stored
                            // 50 with bit 1 and previous 0 gives 101, and the next char then
                            // subtracts 101.
                            unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unmasked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unmasked[index];
                        index++;
                        ArrayDecodeState.index = index;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // With length 5 and rotation 2, split is 3: chars 0..1 move to positions 3..4
                    // and chars 2..4 move to 0..2, so "abcde" becomes "cdeab". rotation must not
                    // exceed length.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecodeState.index = 0;
                    while (true) {
                        int index = ArrayDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        // index runs from 0 to length-1, so the mirror index length-index-1 always
                        // stays in range.
                        reversed[index] = chars[length - index - 1];
                        index++;
                        ArrayDecodeState.index = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ArrayDecodeState.index = 0;
                    while (true) {
                        int index = ArrayDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        // This subtracts params[2], the same value as shift, and char arithmetic
                        // wraps modulo 65536.
                        chars[index] -= params[2];
                        index++;
                        ArrayDecodeState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // A checked exception, such as UnsupportedEncodingException from getBytes, leaves
            // decode unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause at the
     * caller. The RuntimeException return type is never produced and only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

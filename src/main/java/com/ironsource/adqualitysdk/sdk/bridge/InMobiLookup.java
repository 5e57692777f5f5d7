/*
 * Probes for the InMobi SDK. getTargetClass returns InMobiSdk, the key getters build decode seeds
 * from the calling thread's priority and from ImageFormat, and createDecoder passes the secondary
 * key to an InMobiAdapter. The shared counters times and count stay in 0..127. decode mirrors the
 * Chartboost one but uses this class's own key, and it shares DecodeState2.lock with that class,
 * so the two never decode at the same time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiLookup extends SdkProbe {
    private static int times;
    private static int count = 1;
    private static long key = -5062824579786728627L;

    @Override
    public final Class getTargetClass() {
        // times starts at 0, so next is 41 and count becomes 41. The odd value skips the block
        // below, and times then becomes 64.
        int next = times + 41;
        int current = next % 128;
        count = current;
        if (next % 2 == 0) {
            Class<InMobiSdk> target = InMobiSdk.class;
            throw null;
        }
        Class<InMobiSdk> target = InMobiSdk.class;
        current += 23;
        times = current % 128;
        return target;
    }

    @Override
    public final String getPrimaryKey() {
        count = (times + 23) % 128;
        // getThreadPriority(0) reads the calling thread's priority, which lies in -20..19. Adding
        // 20 gives 0..39, the shift by 6 makes that 0, and so the seed is 1.
        String result = decode("",
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern();
        int after = times + 63;
        count = after % 128;
        if (after % 2 == 0) {
            int unused = 33 / 0;
        }
        return result;
    }

    @Override
    public final BaseBridge createDecoder() {
        InMobiAdapter adapter = new InMobiAdapter(getSecondaryKey());
        count = (times + 73) % 128;
        return adapter;
    }

    @Override
    public final String getSecondaryKey() {
        count = (times + 65) % 128;
        // The seed is the negated bit count that ImageFormat reports for format 0.
        String result = decode("", -ImageFormat.getBitsPerPixel(0))
                .intern();
        times = (count + 87) % 128;
        return result;
    }

    // XORs every char after the four-char header with the header and the key.
    private static String decode(String source, int seed) {
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        synchronized (DecodeState2.lock) {
            char[] decoded = DecodeState2.transform_char_array(key, chars, seed);
            // As in the Chartboost decode, the first four chars act as a header that is mixed into
            // later chars and dropped from the returned String.
            DecodeState2.index = 4;
            while (true) {
                int index = DecodeState2.index;
                if (index >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                int position = DecodeState2.position = index - 4;
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ position * key);
                index++;
                DecodeState2.index = index;
            }
        }
    }
}

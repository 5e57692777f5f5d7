/*
 * Probes for the Inneractive SDK. getTargetClass returns InneractiveAdManager, and the two key
 * getters derive a mask, a length and a table offset from View and ViewConfiguration calls and
 * hand them to decode. createDecoder wraps the secondary key in an InneractiveAdapter. count and
 * times are shared across calls and kept in 0..127. decode walks table under CharCodecState.lock
 * and uses CharCodecState.index as its loop counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveLookup extends SdkProbe {
    private static int count;
    private static int times = 1;
    private static char[] table = {};
    private static long key = 759193906146009801L;

    @Override
    public final Class getTargetClass() {
        // With count starting at 0, times becomes 49 and count then becomes 74.
        int current = times = (count + 49) % 128;
        Class<InneractiveAdManager> target = InneractiveAdManager.class;
        count = (current + 25) % 128;
        return target;
    }

    @Override
    public final String getPrimaryKey() {
        int next = times + 47;
        count = next % 128;
        String result;
        if (next % 2 != 0) {
            char mask = (char) View.resolveSizeAndState(0, 1, 0);
            int length = 2 >> (ViewConfiguration.getJumpTapTimeout() << 110);
            ViewConfiguration.getZoomControlsTimeout();
            result = decode(mask, length, 0);
        } else {
            char mask = (char) View.resolveSizeAndState(0, 0, 0);
            // In this branch, the offset argument is 1 minus the sign of getZoomControlsTimeout,
            // computed the way Long.compare against 0 would be.
            int length = 55 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            result = decode(mask, length, 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        }
        String interned = result.intern();
        count = (times + 33) % 128;
        return interned;
    }

    @Override
    public final BaseBridge createDecoder() {
        // getSecondaryKey runs before the counter step in this method.
        InneractiveAdapter adapter = new InneractiveAdapter(getSecondaryKey());
        count = (times + 39) % 128;
        return adapter;
    }

    @Override
    public final String getSecondaryKey() {
        int next = times + 49;
        count = next % 128;
        char mask;
        int length;
        int offset;
        if (next % 2 != 0) {
            mask = (char) (43770 / (ViewConfiguration.getTouchSlop() / 39));
            length = 95 >> (ViewConfiguration.getScrollDefaultDelay() << 26);
            offset = 45 << ViewConfiguration.getMaximumDrawingCacheSize() * 17;
        } else {
            // Each of the three values is a constant adjusted by a static ViewConfiguration
            // getter. offset + length must stay within table, or decode throws
            // ArrayIndexOutOfBoundsException.
            mask = (char) (43770 - (ViewConfiguration.getTouchSlop() >> 8));
            length = 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            offset = 55 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        }
        String result = decode(mask, length, offset).intern();
        int after = times + 31;
        count = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    // XORs a slice of the table with the mask and the position-scaled key.
    private static String decode(char mask, int length, int offset) {
        synchronized (CharCodecState.lock) {
            char[] chars = new char[length];
            // The lock guards CharCodecState.index, which is static and shared with any other code
            // that uses that class.
            CharCodecState.index = 0;
            while (true) {
                int index = CharCodecState.index;
                if (index >= length) {
                    return new String(chars);
                }
                // Each char is table[offset + index] XORed with index * key, narrowed to its low
                // 16 bits, and with the mask. At index 0 the key term is zero, so the first char
                // is just table[offset] ^ mask.
                chars[index] = (char) (int) (table[offset + index] ^ index * key ^ mask);
                index++;
                CharCodecState.index = index;
            }
        }
    }
}

/*
 * Supplies the probe details for the IronSource mediation library: getProbeClass returns
 * IronSource.class, the two name getters decode interned strings from a slice of charTable, and
 * createHandle wraps the secondary name in a MediationFunctions adapter. The decodeString
 * arguments come from Android framework calls on fixed inputs combined with constants. Each method
 * steps flowState and flowCounter modulo 128, and decodeString serialises through
 * CharCodecState.lock because its loop index is a shared static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceProbe extends SdkProbe {
    // flowState and flowCounter only steer the branch checks below.
    private static int flowState = 1;
    private static char[] charTable = new char[0];
    private static int flowCounter;
    /**
     * Multiplied by each output index; the product wraps as a long, and after the final cast to
     * char only the low 16 bits of the xored value survive.
     */
    private static long xorStep = 1397497382946234737L;

    @Override
    public final AdapterBase createHandle() {
        MediationFunctions mediationFunctions = new MediationFunctions(getSecondaryName());
        flowState = (flowCounter + 107) % 128;
        return mediationFunctions;
    }

    @Override
    public final Class getProbeClass() {
        // flowState is read only once: with its initial value 1, 1 + 5 is 6, which is even, so
        // flowCounter ends at 88 and IronSource.class is returned.
        int state = flowState;
        flowCounter = (state + 5) % 128;
        if ((state + 5) % 2 != 0) {
            throw null;
        }
        flowCounter = (state + 87) % 128;
        return IronSource.class;
    }

    @Override
    public final String getPrimaryName() {
        flowCounter = (flowState + 51) % 128;
        float complexToFloat = TypedValue.complexToFloat(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Each argument folds a sign into a constant: the mask is the sign of complexToFloat(0) as
        // a char, the length is 39 plus the sign of the packed child position, and the start is -1
        // minus the low byte of the modifier meta-state mask.
        String intern = decodeString((char) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1) + 39, -1 - ((byte) KeyEvent.getModifierMetaStateMask())).intern();
        int check = flowState + 3;
        flowCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final String getSecondaryName() {
        int step = flowState + 95;
        flowCounter = step % 128;
        char mask;
        int length;
        int start;
        // With flowState at its initial 1, step is 96, which is even, so the second set of mask,
        // length and start is used.
        if (step % 2 != 0) {
            mask = (char) (-1 >>> ImageFormat.getBitsPerPixel(0));
            // For an int, Java uses only the low five bits of the shift count, so >>> 33 shifts by
            // one place.
            length = (ViewConfiguration.getTapTimeout() >>> 33) * 2;
            start = 84 - TextUtils.getOffsetAfter("", 0);
        } else {
            mask = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            length = 10 - (ViewConfiguration.getTapTimeout() >> 16);
            start = TextUtils.getOffsetAfter("", 0) + 38;
        }
        String intern = decodeString(mask, length, start).intern();
        int check = flowState + 75;
        flowCounter = check % 128;
        if (check % 2 != 0) {
            int trap = 15 / 0;
        }
        return intern;
    }

    // Xors a slice of the character table with a position-dependent key and the mask.
    private static String decodeString(char mask, int length, int start) {
        // CharCodecState.index is a shared static loop counter, so the lock keeps concurrent
        // decodes from interleaving.
        synchronized (CharCodecState.lock) {
            // length must not be negative, and start + length must stay within charTable.
            char[] decoded = new char[length];
            CharCodecState.index = 0;
            while (CharCodecState.index < length) {
                // Char i is charTable[start+i] ^ (i*xorStep) ^ mask; at i = 0 the middle term is
                // zero, so the first char is just charTable[start] ^ mask.
                decoded[CharCodecState.index] = (char) ((int) (charTable[CharCodecState.index + start] ^ (CharCodecState.index * xorStep) ^ mask));
                CharCodecState.index++;
            }
            return new String(decoded);
        }
    }
}

/*
 * Supplies the probe details for the MyTarget library: getProbeClass returns
 * MyTargetManager.class, the two name getters decode interned strings with a running-sum decoder
 * over byteData or shortData, and createHandle wraps the secondary name in an ObjectProbeHandle.
 * Callers pass constants offset against the static bases lengthBase, indexBase and charBase, which
 * decodeString adds back. decodeString holds DecodeState4.lock because its cursor, key and running
 * chars are statics of DecodeState4.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.common.MyTargetManager;

public final class MyTargetProbe extends SdkProbe {
    // flowState and flowCounter only steer the branch checks below.
    private static int flowCounter;
    /**
     * Added to lengthDelta to give the output length, and to the stored length when the data
     * carries one.
     */
    private static int lengthBase = 101;
    private static int flowState = 1;
    /**
     * Added to the caller's offset to turn it into an index into byteData or shortData.
     */
    private static int indexBase = 1084896163;
    /**
     * Read whenever non-null; shortData is consulted only when this is null.
     */
    private static byte[] byteData = new byte[0];
    /**
     * Added to startChar to produce the first output char, which needs no data value.
     */
    private static int charBase = 1885955995;
    private static short[] shortData;

    @Override
    public final AdapterBase createHandle() {
        ObjectProbeHandle objectProbeHandle = new ObjectProbeHandle(getSecondaryName());
        int check = flowState + 119;
        flowCounter = check % 128;
        if (!(check % 2 != 0)) {
            return objectProbeHandle;
        }
        throw null;
    }

    @Override
    public final Class getProbeClass() {
        int counter = flowCounter;
        int step = counter + 125;
        flowState = step % 128;
        if (step % 2 == 0) {
            Class cls = MyTargetManager.class;
            throw null;
        }
        Class cls2 = MyTargetManager.class;
        int check = counter + 79;
        flowState = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return cls2;
    }

    @Override
    public final String getSecondaryName() {
        flowState = (flowCounter + 61) % 128;
        int startChar = TextUtils.lastIndexOf("", '0') - 1885955885;
        long uptimeMillis = SystemClock.uptimeMillis();
        short shift = (short) ((uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1) - 1);
        // combineMeasuredStates(0, 0) is the bitwise OR of its arguments, so once decodeString
        // adds indexBase the data index is 35.
        int offset = View.combineMeasuredStates(0, 0) - 1084896128;
        long uptimeMillis2 = SystemClock.uptimeMillis();
        // A positive uptime gives shift 0 and key 0; the two readings are taken separately.
        byte key = (byte) (1 - (uptimeMillis2 < 0 ? -1 : uptimeMillis2 == 0 ? 0 : 1));
        // The length becomes lengthBase 101 minus 93 minus the caps-mode result.
        String intern = decodeString(startChar, shift, offset, key, -93 - TextUtils.getCapsMode("", 0, 0)).intern();
        int check = flowCounter + 35;
        flowState = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final String getPrimaryName() {
        flowCounter = (flowState + 101) % 128;
        int startChar = (ViewConfiguration.getScrollBarSize() >> 8) - 1885955896;
        short shift = (short) Drawable.resolveOpacity(0, 0);
        // Built so that offset + indexBase equals minus the packed position type of 0L.
        int offset = -1084896163 - ExpandableListView.getPackedPositionType(0L);
        float complexToFloat = TypedValue.complexToFloat(0);
        // The length becomes 101 minus 65 minus the offset returned by getOffsetAfter.
        String intern = decodeString(startChar, shift, offset, (byte) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), -65 - TextUtils.getOffsetAfter("", 0)).intern();
        int check = flowCounter + 19;
        flowState = check % 128;
        if (check % 2 == 0) {
            int trap = 90 / 0;
        }
        return intern;
    }

    // Each character is the previous one plus the next data value, shifted and xored with the key.
    private static String decodeString(int startChar, short shift, int offset, byte key, int lengthDelta) {
        String str;
        synchronized (DecodeState4.lock) {
            StringBuilder sb = new StringBuilder();
            int base = lengthBase;
            int length = lengthDelta + base;
            int extra = 0;
            // A length of -1 means the length is stored in the data itself.
            if (length == -1) {
                extra = 1;
            }
            if (extra != 0) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    // The byte or short cast wraps the sum, so a stored value plus base above the
                    // type's range comes out negative.
                    length = (byte) (bytes[indexBase + offset] + base);
                } else {
                    length = (short) (shortData[indexBase + offset] + base);
                }
            }
            // A length of zero or below produces an empty string without touching the data.
            if (length > 0) {
                // The cursor starts at the last slot of the run and moves backwards for length-1
                // reads; with base index 10, length 4 and extra 0 it reads slots 12, 11 and 10,
                // and extra 1 shifts the run past the stored-length slot.
                DecodeState4.position = offset + length - 2 + indexBase + extra;
                DecodeState4.key = key;
                sb.append(DecodeState4.read = (char) (startChar + charBase));
                DecodeState4.write = DecodeState4.read;
                DecodeState4.count = 1;
                while (DecodeState4.count < length) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        byte value = bytes[DecodeState4.position--];
                        // Each char is the previous char plus the shifted value xored with key;
                        // the char cast wraps the sum modulo 65536.
                        DecodeState4.read = (char) (DecodeState4.write + ((byte) (value + shift) ^ DecodeState4.key));
                    } else {
                        short value = shortData[DecodeState4.position--];
                        DecodeState4.read = (char) (DecodeState4.write + ((short) (value + shift) ^ DecodeState4.key));
                    }
                    sb.append(DecodeState4.read);
                    DecodeState4.write = DecodeState4.read;
                    DecodeState4.count++;
                }
            }
            str = sb.toString();
        }
        return str;
    }
}

/*
 * Exposes the SmaatoSdk class to SdkProbe, decodes a name and a version with decodeShorts, and
 * wraps the version in a SmaatoInfo. Each getter builds five arguments from platform calls whose
 * large constants cancel charOffset and indexOffset. decodeShorts rebuilds the chars as running
 * deltas read backwards from byteStr, or from shortStr when byteStr is null, under
 * PlaylistViewHolder.lock. The counters start the other way round here, with sequence at 1 and
 * index at 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoSdkProbe extends SdkProbe {
    @Override
    public final Class getSdkClass() {
        // index is written only by createInfo. From 0, i is 41 and the early return is taken.
        int i = index + 41;
        sequence = i % 128;
        if (i % 2 != 0) {
            return SmaatoSdk.class;
        }
        Class<SmaatoSdk> sdkClass = SmaatoSdk.class;
        throw null;
    }

    @Override
    public final String getSdkName() {
        sequence = (index + 61) % 128;
        int offsetAfter = (TextUtils.getOffsetAfter("", 0)) - 434292985;
        int r4 = Color.rgb(0, 0, 0);
        // Color.rgb(0, 0, 0) is 0xFF000000, so s is (short) -18.
        short s = (short) (-16777234 - r4);
        int makeMeasureSpec  = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = makeMeasureSpec  - 1646238892;
        int axisFromString = 1 + MotionEvent.axisFromString("");
        float cmpval = TypedValue.complexToFloat(0);
        byte b = (byte) axisFromString;
        int i = (cmpval > 0.0f ? 1 : (cmpval == 0.0f ? 0 : -1));
        // complexToFloat(0) is 0, so the last argument is -66, and with lengthOffset 95 the length
        // is 29. i2 + indexOffset is 0 for a zero measure spec.
        String name = decodeShorts(offsetAfter, s, makeMeasureSpec2, b, i - 66).intern();
        int i2 = index + 47;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 35 / 0;
        }
        return name;
    }

    @Override
    public final BaseBridge createInfo() {
        SmaatoInfo smaatoInfo = new SmaatoInfo(getSdkVersion());
        index = (sequence + 101) % 128;
        return smaatoInfo;
    }

    @Override
    public final String getSdkVersion() {
        sequence = (index + 103) % 128;
        int indexOf = TextUtils.lastIndexOf("", '0') - 434292968;
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        short s = (short) (38 - (maxKeyCode >> 16));
        int metaStateMask = -1646238865 - ((byte) KeyEvent.getModifierMetaStateMask());
        byte size = (byte) View.MeasureSpec.getSize(0);
        float scrollFriction = ViewConfiguration.getScrollFriction() ;
        // For a positive scroll friction the last argument is -89, giving a length of -89 + 95 =
        // 6.
        String version = decodeShorts(indexOf, s, metaStateMask, size, -88 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern();
        int i = index + 1;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return version;
    }

    // Decodes a string whose characters are stored as running deltas, read backwards from the table.
    private static String decodeShorts(int i, short s, int i2, byte b, int i3) {
        char c;
        String str;
        synchronized (PlaylistViewHolder.lock) {
            StringBuilder sb = new StringBuilder();
            int base = lengthOffset;
            int r = i3 + base;
            // The length comes from the table at indexOffset + i2 only when the sum is exactly -1.
            // c then becomes 1 and moves the read start up by one.
            if (r == -1) {
                c = 1;
            } else {
                c = 0;
            }
            if (c != 0) {
                byte[] bytes = byteStr;
                if (bytes != null) {
                    r = (byte) (bytes[indexOffset + i2] + base);
                } else {
                    r = (short) (shortStr[indexOffset + i2] + base);
                }
            }
            // A length of zero or less leaves the builder empty.
            if (r > 0) {
                // Reading starts at the far end and moves down. For the name, length 29 and base 0
                // give readIndex 27, and the 28 deltas are read from index 27 down to 0.
                PlaylistViewHolder.readIndex = i2 + r - 2 + indexOffset + c;
                PlaylistViewHolder.mask = b;
                sb.append(PlaylistViewHolder.current = (char) (i + charOffset));
                PlaylistViewHolder.previous = PlaylistViewHolder.current;
                PlaylistViewHolder.count = 1;
                while (PlaylistViewHolder.count < r) {
                    byte[] bytes = byteStr;
                    if (bytes != null) {
                        byte b1 = bytes[PlaylistViewHolder.readIndex--];
                        // Each char is the previous one plus (entry + s) ^ mask. The sum is cut
                        // back to a byte before the XOR.
                        PlaylistViewHolder.current = (char) (PlaylistViewHolder.previous + ((byte) (b1 + s) ^ PlaylistViewHolder.mask));
                    } else {
                        short s2 = shortStr[PlaylistViewHolder.readIndex--];
                        PlaylistViewHolder.current = (char) (PlaylistViewHolder.previous + ((short) (s2 + s) ^ PlaylistViewHolder.mask));
                    }
                    sb.append(PlaylistViewHolder.current);
                    PlaylistViewHolder.previous = PlaylistViewHolder.current;
                    PlaylistViewHolder.count++;
                }
            }
            str = sb.toString();
        }
        return str;
    }

    /**
     * Added to the first argument to form the first output char.
     */
    private static int charOffset = 434293084;
    private static int indexOffset = 1646238892;
    private static short[] shortStr;
    /**
     * Added to the last argument to form the string length.
     */
    private static int lengthOffset = 95;
    private static byte[] byteStr = {};
    private static int sequence = 1;
    private static int index = 0;
}

package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

final class AfClosure13x2 extends it {
    private static int decodeRetryDelay = 1;
    private static char decodeKeyChar = '\u0005';
    private static int decodeCursor;
    private static char[] decodeTable = {};
    private AfClosure13 owner;

    public AfClosure13x2(AfClosure13 outer) {
        this.owner = outer;
    }

    @Override
    public final void ﻐ() {
        int next = decodeRetryDelay + 69;
        decodeCursor = next % 128;
        int parity = next % 2;

        try {
            af.ﱟ(owner.owner);
            if (parity != 0) {
                throw null;
            }
        } catch (Throwable throwable) {
            String tag = decodeStringTable(
                    9 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (byte) (67 - Color.argb(0, 0, 0, 0)),
                    "").intern();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String message = decodeStringTable(
                    31 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)),
                    (byte) (6 - (byte) KeyEvent.getModifierMetaStateMask()),
                    "").intern();
            m.ﾒ(tag, message, throwable);
            af.ﺙ(owner.owner);
        }
    }

    // Decodes an obfuscated string by substituting character pairs through the lookup table.
    private static String decodeStringTable(int length, byte shift, String input) {
        char[] encoded = (input != null) ? input.toCharArray() : null;
        synchronized (j_2.ﺙ) {
            char[] table = decodeTable;
            char[] result = new char[length];
            char divisor = decodeKeyChar;

            if (length % 2 != 0) {
                length--;
                result[length] = (char) (encoded[length] - shift);
            }

            if (length > 1) {
                j_2.ﾇ = 0;
                while (j_2.ﾇ < length) {
                    j_2.ﻛ = encoded[j_2.ﾇ];
                    j_2.ﾒ = encoded[j_2.ﾇ + 1];
                    if (j_2.ﻛ == j_2.ﾒ) {
                        result[j_2.ﾇ] = (char) (j_2.ﻛ - shift);
                        result[j_2.ﾇ + 1] = (char) (j_2.ﾒ - shift);
                    } else {
                        j_2.ﻐ = j_2.ﻛ / divisor;
                        j_2.ﱡ = j_2.ﻛ % divisor;
                        j_2.ｋ = j_2.ﾒ / divisor;
                        j_2.ﮐ = j_2.ﾒ % divisor;
                        if (j_2.ﱡ == j_2.ﮐ) {
                            j_2.ﻐ = com.bytedance.sdk.openadsdk.component.reward.a_2.f(j_2.ﻐ, divisor, 1, divisor);
                            j_2.ｋ = com.bytedance.sdk.openadsdk.component.reward.a_2.f(j_2.ｋ, divisor, 1, divisor);
                            int idxA = j_2.ﻐ * divisor + j_2.ﱡ;
                            int idxB = j_2.ｋ * divisor + j_2.ﮐ;
                            result[j_2.ﾇ] = table[idxA];
                            result[j_2.ﾇ + 1] = table[idxB];
                        } else if (j_2.ﻐ == j_2.ｋ) {
                            j_2.ﱡ = com.bytedance.sdk.openadsdk.component.reward.a_2.f(j_2.ﱡ, divisor, 1, divisor);
                            j_2.ﮐ = com.bytedance.sdk.openadsdk.component.reward.a_2.f(j_2.ﮐ, divisor, 1, divisor);
                            int idxA = j_2.ﻐ * divisor + j_2.ﱡ;
                            int idxB = j_2.ｋ * divisor + j_2.ﮐ;
                            result[j_2.ﾇ] = table[idxA];
                            result[j_2.ﾇ + 1] = table[idxB];
                        } else {
                            int idxA2 = j_2.ﻐ * divisor + j_2.ﮐ;
                            int idxB2 = j_2.ｋ * divisor + j_2.ﱡ;
                            result[j_2.ﾇ] = table[idxA2];
                            result[j_2.ﾇ + 1] = table[idxB2];
                        }
                    }
                    j_2.ﾇ += 2;
                }
            }

            return new String(result);
        }
    }
}

package com.ironsource.adqualitysdk.sdk.i;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

final class AfClosure implements Thread.UncaughtExceptionHandler {
    private static int decodeIndex = 1;
    private static int decodeCursor;
    private static char decodeKey = '\u0005';
    private static char[] decodeTable = {};
    private af owner;

    public AfClosure(af outer) {
        this.owner = outer;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        int index = decodeIndex;
        decodeCursor = (index + 23) % 128;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        String tag = decodeStringTable(
                (byte) (((cpuTime >= 0L) ? (cpuTime == 0L ? 0 : 1) : -1) + 72),
                10 + TextUtils.lastIndexOf("", '0'),
                "").intern();
        String message = decodeStringTable(
                (byte) (95 + TextUtils.indexOf("", '0', 0)),
                18 - Gravity.getAbsoluteGravity(0, 0),
                "").intern();
        String extra = decodeStringTable(
                (byte) (67 - TextUtils.indexOf("", "")),
                9 + (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                "").intern();
        kd.ｋ(tag, message, extra, throwable);

        owner.ﾒ();
        Thread.UncaughtExceptionHandler defaultHandler = af.ﻐ(owner);
        defaultHandler.uncaughtException(thread, throwable);
        int next = decodeIndex + 3;
        decodeCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string by substituting character pairs through the lookup table.
    private static String decodeStringTable(byte shift, int length, String input) {
        char[] encoded = (input != null) ? input.toCharArray() : null;
        synchronized (j_2.ﺙ) {
            char[] table = decodeTable;
            char[] result = new char[length];
            char divisor = decodeKey;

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

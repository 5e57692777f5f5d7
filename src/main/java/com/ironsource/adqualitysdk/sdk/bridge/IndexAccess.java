package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IndexAccess extends BinaryExpression {

    private static char gridSize = '\u0005';
    private static char[] alphabet = {};

    public IndexAccess(ExprNode key,
                ExprNode obj,
                TaggedValue tag) {

        super(key, obj, tag);
    }

    @Override
    public final ValueHolder evaluate(Scope scope, JsonCallback callback) {

        ExprNode key = first();

        ValueHolder keyholder = key.resolve(scope, callback);

        try {

            ExprNode obj = second();

            ValueHolder objholder = obj.resolve(scope, callback);

            Object value = objholder.getValue();

            if (value instanceof JSONObject) {

                return new ValueHolder(
                        ((JSONObject)value).opt((String) keyholder.getValue()));
            }

            if (value instanceof JSONArray) {

                return new ValueHolder(
                        ((JSONArray)value).opt(keyholder.asNumber().intValue()));
            }

            if (value instanceof Map) {

                return new ValueHolder(((Map<?, ?>)value).get(keyholder.getValue()));
            }

            if (value instanceof List) {

                return new ValueHolder(((List<?>)value).get(keyholder.asNumber().intValue()));
            }

            if (value.getClass().isArray()) {

                return new ValueHolder(((Object[])value)[keyholder.asNumber().intValue()]);
            }

            ErrorReporter.report(
                    callback.getTag(),
                    decode(42 - TextUtils.getTrimmedLength(""),
                            (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 104), "").intern()
                            + toString()
                            + describe()
                            + decode(Color.argb(0, 0, 0, 0) + 41,
                            (byte) (120 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern()
                            + value,

                    null);

        } catch (Exception e) {

            ErrorReporter.report(
                    callback.getTag(),
                    decode(42 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (byte) (104 - Color.red(0)), "").intern() + toString() + describe(),
                    e);
        }

        return new ValueHolder(null);
    }

    // Decodes an obfuscated string literal pair by pair over a square character grid.
    private static String decode(int size, byte tag, String input) {

        char[] data = input != null ? input.toCharArray() : (char[]) null;

        synchronized (PairCipherState.lock) {
            char[] lcl = alphabet;
            char len = gridSize;
            char[] result = new char[size];

            // handle odd length
            if (size % 2 != 0) {
                size--;
                result[size] = (char)(data[size] - tag);
            }

            if (size <= 1) return new String(result);

            PairCipherState.index = 0;
            while (PairCipherState.index < size) {
                PairCipherState.charA = data[PairCipherState.index];
                PairCipherState.charB = data[PairCipherState.index + 1];

                if (PairCipherState.charA == PairCipherState.charB) {
                    // duplicate pair: just subtract
                    result[PairCipherState.index] = (char)(PairCipherState.charA - tag);
                    result[PairCipherState.index + 1] = (char)(PairCipherState.charB - tag);
                } else {
                    PairCipherState.rowA = PairCipherState.charA / len;
                    PairCipherState.colA = PairCipherState.charA % len;
                    PairCipherState.rowB = PairCipherState.charB / len;
                    PairCipherState.colB = PairCipherState.charB % len;

                    if (PairCipherState.colA == PairCipherState.colB) {
                        PairCipherState.rowA = com.bytedance.sdk.openadsdk.component.reward.a_2.f(PairCipherState.rowA, len, 1, len);
                        PairCipherState.rowB = com.bytedance.sdk.openadsdk.component.reward.a_2.f(PairCipherState.rowB, len, 1, len);
                        int firstPos = PairCipherState.rowA * len + PairCipherState.colA;
                        int secondPos = PairCipherState.rowB * len + PairCipherState.colB;
                        result[PairCipherState.index] = lcl[firstPos];
                        result[PairCipherState.index + 1] = lcl[secondPos];
                    } else if (PairCipherState.rowA == PairCipherState.rowB) {
                        PairCipherState.colA = com.bytedance.sdk.openadsdk.component.reward.a_2.f(PairCipherState.colA, len, 1, len);
                        PairCipherState.colB = com.bytedance.sdk.openadsdk.component.reward.a_2.f(PairCipherState.colB, len, 1, len);
                        int firstPos = PairCipherState.rowA * len + PairCipherState.colA;
                        int secondPos = PairCipherState.rowB * len + PairCipherState.colB;
                        result[PairCipherState.index] = lcl[firstPos];
                        result[PairCipherState.index + 1] = lcl[secondPos];
                    } else {
                        int firstPos = PairCipherState.rowA * len + PairCipherState.colB;
                        int secondPos = PairCipherState.rowB * len + PairCipherState.colA;
                        result[PairCipherState.index] = lcl[firstPos];
                        result[PairCipherState.index + 1] = lcl[secondPos];
                    }
                }

                PairCipherState.index += 2;
            }

            return new String(result);
        }
    }
}

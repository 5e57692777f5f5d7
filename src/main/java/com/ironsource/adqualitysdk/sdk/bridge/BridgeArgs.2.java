package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class BridgeArgs {
    private static int getApiVersionName = 1;
    private static int onMessageForwardedToMainFrame;
    private static char reversedOrder = '\u0003';
    private static char[] isNull = {};

    public static <T> boolean isArgOfType(List<Object> args, int index, Class<T> type) {
        int i = onMessageForwardedToMainFrame + 43;
        getApiVersionName = i % 128;
        if (i % 2 == 0) {
            args.get(index);
            throw null;
        }
        Object arg = args.get(index);
        if (arg != null) {
            onMessageForwardedToMainFrame = (getApiVersionName + 119) % 128;
            if (!type.isAssignableFrom(arg.getClass())) {
                getApiVersionName = (onMessageForwardedToMainFrame + 43) % 128;
                return false;
            }
        }
        return true;
    }

    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        Object next = args.get(index);
        if (next != null) {
            int i = getApiVersionName + 3;
            onMessageForwardedToMainFrame = i % 128;
            if (i % 2 != 0) {
                type.isAssignableFrom(next.getClass());
                throw null;
            }
            if (!type.isAssignableFrom(next.getClass())) {
                throw new ClassCastException(unscramble(View.resolveSizeAndState(0, 0, 0) + 12, (byte) (2 - ExpandableListView.getPackedPositionType(0L)), "").intern() + next.getClass().getName() + unscramble(4 - TextUtils.getOffsetBefore("", 0), (byte) (KeyEvent.getDeadChar(0, 0) + 35), "").intern() + type.getName());
            }
        }
        int i = getApiVersionName + 27;
        onMessageForwardedToMainFrame = i % 128;
        if (i % 2 != 0) {
            int i2 = 97 / 0;
        }
        return (T) next;
    }

    // Decodes an obfuscated string literal pairwise through the static character table.
    private static String unscramble(int length, byte shift, String data) {
        char[] retVal = data != null ? data.toCharArray() : null;
        String result;
        synchronized (DecodeStateJ.lock) {
            char[] runningKey = isNull;
            char n = reversedOrder;
            char[] buffer = new char[length];
            if (length % 2 != 0) {
                length--;
                buffer[length] = (char) (retVal[length] - shift);
            }
            if (length > 1) {
                DecodeStateJ.index = 0;
                while (DecodeStateJ.index < length) {
                    DecodeStateJ.charA = retVal[DecodeStateJ.index];
                    DecodeStateJ.charB = retVal[DecodeStateJ.index + 1];
                    if (DecodeStateJ.charA == DecodeStateJ.charB) {
                        buffer[DecodeStateJ.index] = (char) (DecodeStateJ.charA - shift);
                        buffer[DecodeStateJ.index + 1] = (char) (DecodeStateJ.charB - shift);
                    } else {
                        DecodeStateJ.rowA = DecodeStateJ.charA / n;
                        DecodeStateJ.colA = DecodeStateJ.charA % n;
                        DecodeStateJ.rowB = DecodeStateJ.charB / n;
                        DecodeStateJ.colB = DecodeStateJ.charB % n;
                        if (DecodeStateJ.colA == DecodeStateJ.colB) {
                            DecodeStateJ.rowA = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.rowA, n, 1, n);
                            DecodeStateJ.rowB = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.rowB, n, 1, n);
                            int i5 = (DecodeStateJ.rowA * n) + DecodeStateJ.colA;
                            int i8 = (DecodeStateJ.rowB * n) + DecodeStateJ.colB;
                            buffer[DecodeStateJ.index] = runningKey[i5];
                            buffer[DecodeStateJ.index + 1] = runningKey[i8];
                        } else if (DecodeStateJ.rowA == DecodeStateJ.rowB) {
                            DecodeStateJ.colA = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.colA, n, 1, n);
                            DecodeStateJ.colB = com.bytedance.sdk.openadsdk.component.reward.a_2.f(DecodeStateJ.colB, n, 1, n);
                            int i11 = (DecodeStateJ.rowA * n) + DecodeStateJ.colA;
                            int i14 = (DecodeStateJ.rowB * n) + DecodeStateJ.colB;
                            buffer[DecodeStateJ.index] = runningKey[i11];
                            buffer[DecodeStateJ.index + 1] = runningKey[i14];
                        } else {
                            int i17 = (DecodeStateJ.rowA * n) + DecodeStateJ.colB;
                            int i19 = (DecodeStateJ.rowB * n) + DecodeStateJ.colA;
                            int i18 = DecodeStateJ.index;
                            buffer[i18] = runningKey[i17];
                            buffer[i18 + 1] = runningKey[i19];
                        }
                    }
                    DecodeStateJ.index += 2;
                }
            }
            result = new String(buffer);
        }
        return result;
    }

    public static List<Object> getListArg(List<Object> args, int index) {
        List<Object> result = new ArrayList<>();
        if (args.size() > index) {
            getApiVersionName = (onMessageForwardedToMainFrame + 113) % 128;
            if (isArgOfType(args, index, List.class)) {
                result = getArg(args, index, List.class);
            }
        }
        int i = onMessageForwardedToMainFrame + 75;
        getApiVersionName = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }
}

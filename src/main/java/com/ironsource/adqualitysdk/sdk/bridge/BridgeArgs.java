/*
 * Reads positional arguments out of an untyped List<Object> with runtime type checks. isArgOfType
 * reports whether the element at an index is null or assignable to a class. getArg returns that
 * element cast to the class, or throws ClassCastException naming the actual and expected classes.
 * getListArg combines both to fetch a nested list. decode rebuilds message text from character
 * pairs looked up in cipherTable, a grid cipherWidth columns wide, holding the shared CipherState
 * lock. Each public method rewrites the static counters flowCounter and flowState modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class BridgeArgs {
    private static int flowCounter;
    private static int flowState;
    private static char[] cipherTable;
    private static char cipherWidth;

    /**
     * A null element counts as a match for any class, and subclasses pass because the check uses
     * assignability from the element's runtime class.
     */
    public static <T> boolean isArgOfType(List<Object> list, int index, Class<T> cls) {
        flowCounter = (flowState + 43) % 128;
        if (flowCounter % 2 == 0) {
            list.get(index);
            throw null;
        }
        Object obj = list.get(index);
        if (obj != null) {
            flowState = (flowCounter + 119) % 128;
            if (!cls.isAssignableFrom(obj.getClass())) {
                flowCounter = (flowState + 43) % 128;
                return false;
            }
        }
        return true;
    }

    /**
     * A null element is returned as null without any check, so callers that unbox the result must
     * handle null themselves.
     */
    public static <T> T getArg(List<Object> list, int index, Class<T> cls) {
        Object obj = list.get(index);
        if (obj != null) {
            int step = flowCounter + 3;
            flowState = step % 128;
            if (step % 2 != 0) {
                cls.isAssignableFrom(obj.getClass());
                throw null;
            }
            if (!cls.isAssignableFrom(obj.getClass())) {
                // The message puts the element's class name and then the requested class name
                // between two text fragments produced by decode.
                throw new ClassCastException(new StringBuilder()
                        .append(decode(View.resolveSizeAndState(0, 0, 0) + 12,
                        (byte) (2 - ExpandableListView.getPackedPositionType(0L)),
                        "").intern())
                        .append(obj.getClass().getName())
                        .append(decode(4 - TextUtils.getOffsetBefore("", 0), (byte) (KeyEvent.getDeadChar(0, 0) + 35),
                        "").intern()).append(cls.getName()).toString());
            }
        }
        int step = flowCounter + 27;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 97 / 0;
        }
        return (T) obj;
    }

    // Decodes an obfuscated string with a two-character grid cipher over cipherTable.
    private static String decode(int length, byte shift, String encoded) {
        // The length argument, not the input, fixes the output size, and the input must hold at
        // least that many characters.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // CipherState fields act as shared static scratch space for the loop, so the lock keeps
        // concurrent decodes from overwriting each other's index and row or column values.
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            char width = cipherWidth;
            char[] output = new char[length];
            // For an odd length the last character is only shifted down by shift, and the loop
            // then handles the remaining even-length prefix in pairs.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (true) {
                    int position = CipherState.index;
                    if (position >= length) {
                        break;
                    }
                    CipherState.first = input[position];
                    CipherState.second = input[CipherState.index + 1];
                    // Two equal characters bypass the table and are each shifted down by shift.
                    if (CipherState.first == CipherState.second) {
                        output[CipherState.index] = (char) (CipherState.first - shift);
                        output[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        // Each character is split into a grid position by division and remainder
                        // by width, so with width 3 the value 7 is row 2, column 1.
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstColumn = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondColumn = CipherState.second % width;
                        // When both characters share a column, each row is passed through a_2.f
                        // before the table lookup, and the columns are kept.
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.firstRow, width, 1, width);
                            CipherState.secondRow = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.secondRow, width, 1, width);
                            int firstCell = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondCell = CipherState.secondRow * width + CipherState.secondColumn;
                            int target = CipherState.index;
                            output[target] = table[firstCell];
                            output[target + 1] = table[secondCell];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.firstColumn, width, 1, width);
                            CipherState.secondColumn = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.secondColumn, width, 1, width);
                            int firstCell = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondCell = CipherState.secondRow * width + CipherState.secondColumn;
                            int target = CipherState.index;
                            output[target] = table[firstCell];
                            output[target + 1] = table[secondCell];
                        } else {
                            int firstCell = CipherState.firstRow * width + CipherState.secondColumn;
                            int secondCell = CipherState.secondRow * width + CipherState.firstColumn;
                            int target = CipherState.index;
                            output[target] = table[firstCell];
                            output[target + 1] = table[secondCell];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns an empty ArrayList when the index is past the end or the element is not a List, and
     * returns null when the element is null, since isArgOfType accepts null.
     */
    public static List<Object> getListArg(List<Object> list, int index) {
        List arrayList = new ArrayList();
        if (list.size() > index) {
            flowCounter = (flowState + 113) % 128;
            if (BridgeArgs.isArgOfType(list, index, List.class)) {
                arrayList = BridgeArgs.getArg(list, index, List.class);
            }
        }
        int step = flowState + 75;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            return arrayList;
        }
        throw null;
    }

    static {
        flowState = 0;
        flowCounter = 1;
        cipherTable = new char[]{};
        // The width sets the number of grid columns that decode divides by.
        cipherWidth = 3;
    }
}

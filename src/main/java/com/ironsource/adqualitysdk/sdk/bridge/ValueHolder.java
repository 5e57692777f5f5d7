/*
 * Wraps one runtime value produced by expression evaluation, along with three per-instance flags
 * (pending, inline, last) set by fluent methods that return this. setPending stores its argument,
 * while markInline and markLast derive their flag from the parity of the shared counter. asNumber
 * and asBoolean convert the wrapped value, and toString wraps strings between two decoded
 * delimiters. The static stateIndex and stateCounter are shared across all instances and updated
 * on most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.nio.charset.StandardCharsets;

/**
 * 表示运行期值的容器，提供包装与取值辅助。
 */
public final class ValueHolder {

    private static int stateIndex = 1;

    /**
     * decode takes the first branch whose flag is set: the byte input, then the char input, then
     * the int codes.
     */
    private static boolean useCharsFlag = true;
    private static int stateCounter = 0;
    private boolean inlineFlag;
    /**
     * Subtracted from every char that decode reads from keyChars.
     */
    private static int offsetKey = 51;
    /**
     * Lookup table for decode; each index computed from an input code and the offset must fall
     * inside it.
     */
    private static char[] keyChars = new char[]{85};

    private static boolean useBytesFlag = true;
    private boolean lastFlag;

    private Object value;
    private boolean pendingFlag;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        stateIndex = (stateCounter + 103) % 128;
        // Strings are bracketed by two decoded delimiters that differ only in the offset they pass
        // to decode.
        if (value instanceof String) {
            float complexToFloat = TypedValue.complexToFloat(0);
            return decode(null, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, "").intern() + value
                    + decode(null, null, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, "");
        } else {
            // Concatenation turns a null value into "null".
            String str = value + "";
            stateCounter = (stateIndex + 73) % 128;
            return str;
        }

    }

    /**
     * The flag comes from the parity of (stateCounter + 53), not from a caller argument.
     */
    public ValueHolder markInline() {
        boolean flag;
        int i = stateCounter + 53;
        stateIndex = i % 128;
        flag = i % 2 != 0;
        inlineFlag = flag;
        return this;
    }

    public ValueHolder markLast() {
        boolean flag;
        int i = stateCounter;
        int a = i + 5;
        stateIndex = a % 128;
        flag = a % 2 != 0;
        lastFlag = flag;

        i += 17;
        stateIndex = i % 128;

        if (i % 2 == 0) {
            throw null;
        } else {
            return this;
        }
    }

    public boolean isLast() {
        int num = stateCounter;
        int i = num + 49;
        stateIndex = i % 128;

        if (i % 2 == 0) {
            throw null;
        } else {
            return lastFlag;
        }
    }

    /**
     * Returns the raw wrapped object, which may itself be an ExprNode; ExprNode.resolve relies on
     * this to keep evaluating.
     */
    public Object getValue() {
        int stateIdx = stateIndex;
        Object object = value;
        int next = stateIdx + 61;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int i = 79 / 0;
        }
        return object;
    }

    /**
     * Passes through only Integer, Long and Double; any other type, including Float, Short or a
     * numeric String, gives null.
     */
    public Number asNumber() {
        int pos = stateCounter;
        int next = (pos + 41) % 128;
        stateIndex = next;

        if (value instanceof Integer) {
            Integer integer = (Integer) value;
            stateIndex = (pos + 91) % 128;
            return integer;
        } else if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Double) {
            Double aDouble = (Double) value;
            next += 125;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return aDouble;
        } else {
            return null;
        }
    }

    /**
     * Truthiness rules: null is false, a Boolean is its own value, an Integer, Long or Double is
     * true when non-zero, and a String is true unless empty. Any other object is true. So 0.0 and
     * "" give false, while "0", NaN and a new Object give true.
     */
    public boolean asBoolean() {
        int next = stateCounter + 31;
        stateIndex = next % 128;

        if (next % 2 == 0) {
            throw null;
        }
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            boolean b = (Boolean) value;

            stateCounter = ((stateIndex + 31) + 92) % 128;
            return b;

        } else if (value instanceof Integer) {
            if (((Integer) value) != 0) {
                stateCounter = ((stateIndex + 31) + 94) % 128;
                return true;
            } else {
                return false;
            }
        } else if (value instanceof Long) {
            return ((Long) value) != 0;
        } else if (value instanceof Double) {
            if (((Double) value) != 0) {
                stateCounter = ((stateIndex + 31) + 80) % 128;
                return true;
            } else {
                return false;
            }
        } else {
            // Reached only by types not handled above; every non-String object counts as true.
            return !(value instanceof String) || !TextUtils.isEmpty((String) value);
        }
    }

    public boolean isPending() {
        boolean val;
        int num = stateCounter;
        int x = num + 61;
        stateIndex = x % 128;

        if (x % 2 == 0) {
            val = pendingFlag;
            int i = 47 / 0;
        } else {
            val = pendingFlag;
        }
        num += 17;
        stateIndex = num % 128;

        return val;
    }

    public boolean isInline() {
        int x = stateIndex + 47;
        int num = x % 128;
        stateCounter = num;

        if (x % 2 != 0) {
            throw null;
        }
        boolean val = inlineFlag;
        num += 49;
        stateIndex = num % 128;

        if (num % 2 == 0) {
            throw null;
        }
        return val;

    }

    /**
     * Reads the input from the last element to the first. Each code is mapped through keyChars, at
     * code + offset on the byte path and at code - offset on the other two, and offsetKey is then
     * subtracted. The bytes come from ISO-8859-1, one per char, and Java bytes are signed, so
     * chars above 127 give negative codes before the offset is added.
     */
    private static String decode(String chars, int[] codes, int offset, String bytes) {
        byte[] byteArray = bytes != null ? bytes.getBytes(StandardCharsets.ISO_8859_1) : null;
        char[] stringBytes = chars != null ? chars.toCharArray() : null;
        char[] source = keyChars;
        int key = offsetKey;
        char[] msg = null;
        // DecodeState3 keeps its length and index in shared static fields, so the lock keeps
        // concurrent decodes apart.
        synchronized (DecodeState3.lock) {
            if (useBytesFlag) {
                msg = new char[DecodeState3.length = byteArray.length];
                DecodeState3.index = 0;
                while (true) {
                    if (DecodeState3.index < DecodeState3.length) {
                        msg[DecodeState3.index] = (char) (source[
                                byteArray[DecodeState3.length - 1 - DecodeState3.index] + offset] - key);
                        DecodeState3.index++;
                        continue;
                    }
                    break;
                }
                return new String(msg);
            }
            if (useCharsFlag) {
                msg = new char[DecodeState3.length = stringBytes.length];
                DecodeState3.index = 0;
                while (true) {
                    if (DecodeState3.index < DecodeState3.length) {
                        msg[DecodeState3.index] = (char) (source[stringBytes[DecodeState3.length - 1 - DecodeState3.index] - offset] - key);
                        DecodeState3.index++;
                        continue;
                    }
                    break;
                }
                return new String(msg);
            }
            msg = new char[DecodeState3.length = codes.length];
            DecodeState3.index = 0;
            while (true) {
                if (DecodeState3.index < DecodeState3.length) {
                    msg[DecodeState3.index] = (char) (source[codes[DecodeState3.length - 1 - DecodeState3.index] - offset] - key);
                    DecodeState3.index++;
                    continue;
                }
                break;
            }
            return new String(msg);
        }
    }

    /**
     * Stores the caller's flag, which isPending later returns; the method returns this so calls
     * can be chained.
     */
    public ValueHolder setPending(boolean flag) {
        int a = stateIndex + 93;
        int next = a % 128;
        stateCounter = next;
        if (a % 2 != 0) {
            pendingFlag = flag;
            throw null;
        }
        pendingFlag = flag;

        int i = next + 37;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            return this;
        }
        throw null;
    }
}

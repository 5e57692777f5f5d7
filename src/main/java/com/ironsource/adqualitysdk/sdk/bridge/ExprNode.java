/*
 * Abstract base for expression-tree nodes: each node carries an optional TaggedValue context, and
 * subclasses supply evaluate. resolve calls evaluate repeatedly while the result still wraps
 * another node. contextId and describe expose the context, and concat renders an argument array.
 * The static fields stateIndex and counter are shared by every method and every instance and are
 * rewritten on each call. decodeString turns a key into text through a pairwise grid substitution
 * over the static alphabet.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * 表达式树的基础抽象类，定义解析与求值能力。
 */
public abstract class ExprNode {

    /**
     * Optional source tag; when it is null, contextId returns -1 and describe returns an empty
     * string.
     */
    private TaggedValue context;

    /**
     * Lookup table for decodeString, read at row * modulus + col, so it must hold at least modulus
     * * modulus entries for any pair that reaches the grid branches.
     */
    private static char[] alphabet = new char[]{};
    private static int stateIndex = 1;
    private static int counter = 0;
    /**
     * Grid width used by decodeString to split a char code into row (code / modulus) and column
     * (code % modulus).
     */
    private static char modulus = 4;

    public ExprNode(TaggedValue context) {
        this.context = context;
    }

    /**
     * 连接多个值组成字符串。
     */
    public static String concat(Object[] key) {
        StringBuilder sb = new StringBuilder();
        // True only for the first element, so a separator is appended before every element except
        // the first.
        boolean include = true;
        for (Object o : key) {
            stateIndex = (counter + 59) % 128;
            if (!include) {
                float complexToFloat = TypedValue.complexToFloat(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                sb.append(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2,
                        (byte) (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "").intern());
            }
            // Strings are wrapped between two decoded delimiters; anything else goes through
            // StringBuilder.append(Object), so a null element appends "null".
            if (o instanceof String) {
                stateIndex = (counter + 109) % 128;
                sb.append(decodeString(1 - TextUtils.getOffsetBefore("", 0), (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32), "").intern()).append(o)
                        .append(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 1, (byte) (31 - (byte) KeyEvent.getModifierMetaStateMask()), "").intern());
            } else {
                sb.append(o);
            }
            include = false;
        }
        return sb.toString();
    }

    /**
     * 解析表达式树，结果仍为表达式时继续对其求值。
     */
    public final ValueHolder resolve(Scope scope, JsonCallback callback) {
        // Evaluates in a loop rather than by recursion: a holder that wraps another ExprNode is
        // evaluated next with the same scope and callback. Nothing bounds the loop, so it ends
        // only when some evaluate returns a non-node value or null.
        ExprNode current = this;

        while (true) {
            ValueHolder holder = current.evaluate(scope, callback);

            // A null holder is passed straight back to the caller, who must handle null.
            if (holder == null) {
                return holder;
            }

            stateIndex = (counter + 55) % 128;

            if (holder.getValue() instanceof ExprNode) {
                int x = counter + 63;
                stateIndex = x % 128;

                if (x % 2 == 0) {
                    current = (ExprNode) holder.getValue();
                    int w = 53 / 0;
                } else {
                    current = (ExprNode) holder.getValue();
                }
            } else {
                return holder;
            }
        }
    }

    /**
     * Returns the context's index, or -1 when the node has no context.
     */
    public final int contextId() {
        int pos = counter;
        int x = pos + 123;
        stateIndex = x % 128;

        if (x % 2 == 0) {
            throw null;
        }
        if (context != null) {
            pos += 23;
            stateIndex = pos % 128;
            int y = context.getIndex();
            int z = stateIndex + 11;

            counter = z % 128;
            if (z % 2 != 0) {
                throw null;
            } else {
                return y;
            }
        }
        return -1;
    }

    /**
     * Decodes key two chars at a time into length output chars. An identical pair is just shifted
     * down by shift. Otherwise both chars are placed on the modulus-wide grid and mapped through
     * alphabet: for modulus 4, codes 5 and 6 share row 1 (columns 1 and 2), so both columns step
     * back to 0 and 1, giving indices 4 and 5; codes 1 and 9 share column 1 (rows 0 and 2), so the
     * rows become 3 and 1, giving indices 13 and 5.
     */
    private static String decodeString(int length, byte shift, String key) {
        char[] bytes = key != null ? key.toCharArray() : null;
        char[] currentAlphabet = alphabet;
        char currentModulus = modulus;
        char[] chars = null;
        // The CipherState fields are shared static scratch space, so the lock stops concurrent
        // callers from overwriting each other's pair position.
        synchronized (CipherState.lock) {
            chars = new char[length];

            // 奇数长度时最后一个字符单独处理
            if (length % 2 != 0) {
                // For an odd length the last char is shifted on its own and the loop below then
                // covers only full pairs; key must have at least length chars.
                length--;
                chars[length] = (char) (bytes[length] - shift);
            }

            if (length > 1) {
                for (CipherState.index = 0; CipherState.index < length; CipherState.index += 2) {
                    CipherState.charA = (char) bytes[CipherState.index];
                    CipherState.charB = (char) bytes[CipherState.index + 1];
                    if (CipherState.charA == CipherState.charB) {
                        chars[CipherState.index] = (char) ((CipherState.charA - shift));
                        chars[CipherState.index + 1] = (char) ((CipherState.charB - shift));
                    } else {
                        CipherState.rowA = CipherState.charA / currentModulus;
                        CipherState.colA = CipherState.charA % currentModulus;
                        CipherState.rowB = CipherState.charB / currentModulus;
                        CipherState.colB = CipherState.charB % currentModulus;
                        int index1;
                        int index2;
                        // Same column: each row steps back by one, wrapping from 0 to modulus - 1.
                        if (CipherState.colA == CipherState.colB) {
                            CipherState.rowA = (CipherState.rowA + currentModulus - 1) % currentModulus;
                            CipherState.rowB = (CipherState.rowB + currentModulus - 1) % currentModulus;
                            index1 = CipherState.rowA * currentModulus + CipherState.colA;
                            index2 = CipherState.rowB * currentModulus + CipherState.colB;
                            chars[CipherState.index] = currentAlphabet[index1];
                            chars[CipherState.index + 1] = currentAlphabet[index2];
                        } else {
                            // Same row: each column steps back by one, with the same wrap.
                            if (CipherState.rowA == CipherState.rowB) {
                                CipherState.colA = (CipherState.colA + currentModulus - 1) % currentModulus;
                                CipherState.colB = (CipherState.colB + currentModulus - 1) % currentModulus;
                                index1 = CipherState.rowA * currentModulus + CipherState.colA;
                                index2 = CipherState.rowB * currentModulus + CipherState.colB;
                                chars[CipherState.index] = currentAlphabet[index1];
                                chars[CipherState.index + 1] = currentAlphabet[index2];
                            } else {
                                // Different row and column: the two chars swap columns and keep
                                // their rows.
                                index1 = CipherState.rowA * currentModulus + CipherState.colB;
                                index2 = CipherState.rowB * currentModulus + CipherState.colA;
                                chars[CipherState.index] = currentAlphabet[index1];
                                chars[CipherState.index + 1] = currentAlphabet[index2];
                            }
                        }
                    }
                }
            }

            return new String(chars);
        }
    }

    /**
     * Returns a decoded label followed by the context's toString, or "" when there is no context.
     */
    public final String describe() {
        counter = (stateIndex + 35) % 128;
        if (context != null) {
            String str = decodeString(11 - TextUtils.getTrimmedLength(""), (byte) (KeyEvent.normalizeMetaState(0) + 113), "").intern() + context;
            int pos = counter + 81;
            stateIndex = pos % 128;
            if (pos % 2 == 0) {
                int e = 19 / 0;
            }
            return str;
        } else {
            return "";
        }
    }

    /**
     * 对表达式进行求值。
     */
    public abstract ValueHolder evaluate(Scope scope, JsonCallback callback);

}

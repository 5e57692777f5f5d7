/*
 * Assignment node: evaluate resolves the right-hand expression, stores its value in the scope
 * under the identifier's name, and returns the resolved holder so the assignment can itself be
 * used as a value. equals and hashCode cover the key and the value but not the context. toString
 * joins the key, a separator decoded from charTable, and the value. The static stateIndex2 and
 * tempIndex are counters shared by all instances and updated on most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

/**
 * 将右侧求值结果赋给标识符的表达式节点。
 */
public final class PairNode extends ExprNode {
    /**
     * Source codes for decodeChars; offset + length must not exceed its three entries.
     */
    private static char[] charTable = new char[]{32, 3701, 7344};
    private static long seed = -5151021814604755384L;
    private static int stateIndex2 = 1;
    private static int tempIndex;
    private Identifier key;
    private ExprNode value;

    public PairNode(Identifier key, ExprNode value, TaggedValue taggedValue) {
        super(taggedValue);
        this.key = key;
        this.value = value;

    }

    @Override
    public boolean equals(Object o) {
        int f = PairNode.stateIndex2 + 55;
        int next = f % 128;
        PairNode.tempIndex = next;

        if (f % 2 != 0) {
            throw null;
        }
        if (this == o) {
            return true;
        }
        if (o != null) {
            next += 85;
            PairNode.stateIndex2 = next % 128;

            // Exact class match, so a PairNode never equals a node of another type.
            if (PairNode.class != o.getClass()) {
                return false;
            }
        } else {
            return false;
        }
        PairNode other = (PairNode) o;
        if (key != null) {
            f = (PairNode.stateIndex2 + 15);
            PairNode.tempIndex = f % 128;

            if (f % 2 != 0) {
                key.equals(other.key);
                throw null;
            } else {
                if (!key.equals(other.key)) {
                    PairNode.stateIndex2 = (PairNode.tempIndex + 75) % 128;
                    PairNode.tempIndex = (PairNode.stateIndex2 + 33) % 128;
                    return false;
                }
            }
        } else if (other.key != null) {
            PairNode.tempIndex = ((PairNode.stateIndex2 + 33)) % 128;
            return false;
        }
        // Value comparison uses the right-hand node's own equals, so its depth depends on the
        // subclass.
        if (value != null) {
            if (!value.equals(other.value)) {
                return false;
            }
        } else if (other.value != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int x = stateIndex2 + 95;
        tempIndex = x % 128;
        if (x % 2 != 0) {
            throw null;
        }
        // Combines the two hashes with multiplier 31 and uses 0 for a null part; for example, a
        // key hash of 2 and a value hash of 5 give 2 * 31 + 5 = 67.
        int res = key != null ? key.hashCode() : 0;
        int result = res * 31 + (value != null ? value.hashCode() : 0);

        stateIndex2 = ((tempIndex + 53)) % 128;
        return result;
    }

    @Override
    public String toString() {
        // String concatenation renders a null key or value as "null".
        String str = key + decodeChars((char) KeyEvent.keyCodeFromString(""), View.MeasureSpec.getSize(0) + 3, -16777216 - Color.rgb(0, 0, 0)).intern() + ("" + value);
        stateIndex2 = (tempIndex + 27) % 128;
        return str;
    }

    public Identifier getKey() {
        int p = tempIndex;
        Identifier id = key;
        stateIndex2 = ((p + 75)) % 128;

        return id;
    }

    @Override
    public ValueHolder evaluate(Scope scope, JsonCallback callback) {
        int p = tempIndex + 75;
        stateIndex2 = p % 128;

        if (p % 2 == 0) {
            ValueHolder evaluated = value.resolve(scope, callback);
            scope.set(key.getName(), evaluated.getValue());

            throw null;

        }
        // The value is resolved fully before it is stored, so nested deferred nodes are reduced
        // first. The scope receives the raw value, not the holder, and resolve must return
        // non-null here because getValue is called on its result directly.
        ValueHolder evaluated = value.resolve(scope, callback);
        scope.set(key.getName(), evaluated.getValue());

        int q = stateIndex2 + 59;
        tempIndex = q % 128;
        if (q % 2 != 0) {
            throw null;
        }

        return evaluated;
    }

    /**
     * Each output char is charTable[offset + i] XOR (i * seed) XOR shift, cut to 16 bits, so at i
     * = 0 the seed term drops out. The shared CharCodecState index is guarded by its lock.
     */
    private static String decodeChars(char shift, int length, int offset) {
        synchronized ((CharCodecState.lock)) {
            char[] result = new char[length];
            for (CharCodecState.index = 0; CharCodecState.index < length; CharCodecState.index++) {
                result[CharCodecState.index] = (char) (charTable[offset + CharCodecState.index] ^
                        CharCodecState.index * seed ^ shift);
            }
            return new String(result);
        }
    }

}

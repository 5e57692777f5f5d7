/*
 * Wraps a single operand node and evaluates to exactly the operand's result, so it has no effect
 * on values. toString places the operand's text after one decoded string and passes a second
 * decoded string together with the builder to a_2.j. Equality and hashing depend only on the
 * operand.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.widget.ExpandableListView;

public final class Grouping extends ExprNode {

    /**
     * Four key characters mixed into every round of decrypt.
     */
    private static char k0 = '\u4d72';
    private static char k1 = '\ua03d';
    private static char k2 = '\ub893';
    private static char k3 = '\u6902';

    private ExprNode operand;

    public Grouping(ExprNode operand, TaggedValue tag) {

        super(tag);

        this.operand = operand;
    }

    @Override
    public final ValueHolder evaluate(Scope scope, JsonCallback callback) {

        // The holder is returned unchanged, so no copy or wrapping is made here.
        return operand.resolve(scope, callback);
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder()
                .append(decrypt("", ExpandableListView.getPackedPositionType(0L) + 1).intern());
        builder.append(operand);

        return com.bytedance.sdk.openadsdk.component.reward.a_2.j(
                decrypt("", -MotionEvent.axisFromString("")), builder);
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        Grouping that = (Grouping)object;
        // The tag passed to the constructor plays no part in equality.
        return operand != null ? operand.equals(that.operand) : that.operand == null;
    }

    @Override
    public final int hashCode() {

        return operand != null ? operand.hashCode() : 0;
    }

    // Decodes an obfuscated string literal two characters at a time with a 16-round block cipher.
    private static String decrypt(final String encoded, final int key) {
        final char[] buffer = encoded != null ? encoded.toCharArray() : (char[]) null;
        synchronized (BlockCipherState.lock) {
            final char[] result = new char[buffer.length];
            BlockCipherState.index = 0;
            final char[] block = new char[2];
            // Input is consumed two characters per step, so an odd-length input would read past
            // the end at index + 1.
            while (BlockCipherState.index < buffer.length) {
                block[0] = buffer[BlockCipherState.index];
                block[1] = buffer[BlockCipherState.index + 1];
                int sum = 58224;
                // Sixteen rounds: each round first updates the second character from the first,
                // then updates the first from the new second, and lowers sum by a fixed step
                // before the next round.
                for (int i = 0; i < 16; i++) {
                    char left = block[0];
                    char right = (char) (block[1] - ((left + sum) ^ ((left << 4) + k0) ^ ((left >>> 5) + k3)));
                    block[1] = right;
                    int mixed = (right + sum) ^ ((right << 4) + k1);
                    block[0] = (char) (left - (((right >>> 5) + k2) ^ mixed));
                    sum -= 40503;
                }
                result[BlockCipherState.index] = block[0];
                result[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // key is the number of decoded characters kept, so it must not exceed the input
            // length.
            return new String(result, 0, key);
        }
    }
}

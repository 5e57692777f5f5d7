/*
 * Expression node that holds a name and reads a value by it. evaluate passes the name, together
 * with a decoded string, to StringComparator.resolveKey and looks the resulting key up in the
 * callback's state. The result is wrapped in a new ValueHolder. equals and hashCode depend only on
 * the name, which StringPool interns so that equal names share one instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

/**
 * 按名称取值的表达式节点。
 */
public final class LiteralNode extends ExprNode {

    private static int counter = 0;
    private static long seed = 5690064077914980864L;
    private static int phase = 1;
    private String text;

    public LiteralNode(String text, TaggedValue taggedValue) {
        super(taggedValue);
        this.text = StringPool.internString(text);
    }

    /**
     * XorCipher.applyCipher makes a first pass. Then each char from index 4 onwards is XORed with
     * one of the first four chars (index % 4) and with (index - 4) * seed, cut to 16 bits. For
     * example, index 6 uses result[2] and 2 * seed. The first four chars are dropped, so the first
     * pass must produce at least four chars.
     */
    private static String decodeText(String input, int shift) {
        char[] chars = input != null ? input.toCharArray() : null;
        long currentSeed = seed;

        char[] result = null;
        synchronized ((XorCipher.lock)) {
            result = XorCipher.applyCipher(currentSeed, chars, shift);
            for (XorCipher.index = 4; XorCipher.index < result.length; XorCipher.index++) {
                XorCipher.scratch = XorCipher.index - 4;
                result[XorCipher.index] = (char) (result[XorCipher.index] ^
                        result[XorCipher.index % 4] ^ XorCipher.scratch * currentSeed);
            }
            return new String(result, 4, result.length - 4);
        }

    }

    @Override
    public boolean equals(Object o) {
        int num = counter;
        phase = (num + 43) % 128;
        if (this == o) {
            phase = (num + 105) % 128;
            return !((num + 105) % 2 == 0);
        }
        // The class must match exactly, and the context tag is never compared, so nodes from
        // different sources with the same text are equal.
        if (o == null || LiteralNode.class != o.getClass()) {
            return false;
        }
        LiteralNode other = (LiteralNode) o;
        // A null text equals only another null text; hashCode below gives 0 for it, which keeps
        // the two methods consistent.
        if (text != null) {
            return text.equals(other.text);
        }
        return other.text == null;
    }

    @Override
    public int hashCode() {
        int res = 0;
        if (text != null) {
            counter = (phase + 125) % 128;
            res = text.hashCode();
            int x = phase + 109;
            counter = x % 128;
            if (x % 2 != 0) {
                throw null;
            }
            return res;
        }
        return res;
    }

    @Override
    public String toString() {
        int x = phase + 61;
        counter = x % 128;

        if (x % 2 != 0) {
            throw null;
        }
        return text;
    }

    @Override
    public ValueHolder evaluate(Scope scope, JsonCallback callback) {
        // The lookup key comes from resolveKey rather than from the raw text; the value found,
        // possibly null, is wrapped without any check.
        ValueHolder holder = new ValueHolder(callback.getState().lookup(
                StringComparator.resolveKey(text, decodeText("", TextUtils.getOffsetBefore("", 0)).intern())));
        phase = (counter + 57) % 128;
        return holder;
    }
}

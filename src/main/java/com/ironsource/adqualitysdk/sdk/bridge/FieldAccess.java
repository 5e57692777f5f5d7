/*
 * Evaluates a member-access expression by resolving the target node in the given scope and then
 * reading the named field from the resulting object. A JsonCallback result answers the lookup
 * itself through getField; any other object is read through reflection, and a failed lookup yields
 * a holder containing null instead of an exception. toString joins the target text, a separator
 * from unscramble and the field name, while equals and hashCode compare only the target and the
 * field name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.StandardCharsets;

public final class FieldAccess extends ExprNode {

    /**
     * Source characters for unscramble, which copies a slice of this table starting at map[0] and
     * map[1] characters long.
     */
    private static char[] keyTable = new char[]{23};

    private ExprNode target;
    private String fieldName;

    public FieldAccess(ExprNode target, String fieldName, TaggedValue tag) {

        super(tag);

        this.target = target;
        this.fieldName = fieldName;
    }

    @Override
    public final ValueHolder evaluate(Scope scope, JsonCallback callback) {
        Object obj = target.resolve(scope, callback).getValue();
        // JsonCallback objects resolve their own fields, so reflection is skipped for them.
        if (obj instanceof JsonCallback) {
            Object field = ((JsonCallback)obj).getField(fieldName);
            return new ValueHolder(field);
        }

        // fall back to reading a declared field of the object via reflection
        Object field;
        try {
            Class<?> clazz = obj.getClass();
            // getDeclaredField sees only fields declared on the runtime class itself, not
            // inherited ones, and a non-public field throws IllegalAccessException because
            // accessibility is never changed; a null target value throws NullPointerException at
            // getClass. The catch below turns each of these cases into null.
            field = clazz.getDeclaredField(fieldName).get(obj);
        } catch (Exception ignored) {
            field = null;
        }

        return new ValueHolder(field);
    }

    @Override
    public final String toString() {

        StringBuilder buffer = new StringBuilder()
                .append(target.toString())
                .append(unscramble("", false, new int[] {}).intern())
                .append(fieldName);

        return buffer.toString();
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        FieldAccess that = (FieldAccess)object;

        // Null-safe comparison, so two nodes with null targets are equal if their names match.
        if (target != null ? !target.equals(that.target) : that.target != null) return false;
        return fieldName != null ? fieldName.equals(that.fieldName) : that.fieldName == null;
    }

    @Override
    public final int hashCode() {

        int result = target != null ? target.hashCode() : 0;
        result = 31 * result + (fieldName != null ? fieldName.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string literal from the key table, using the bit pattern, rotation,
    // reversal and offset described by the given parameters.
    private static String unscramble(final String raw,
                                     final boolean reversed,
                                     final int[] map) {

        final byte[] base = raw != null ? raw.getBytes(StandardCharsets.ISO_8859_1) : (byte[]) null;
        final Object lock = CipherState.lock;

        // The loop counter lives in the static CipherState, so concurrent decodes must hold the
        // shared lock or they would advance each other's index.
        synchronized (lock) {

            // The map holds, in order, the table offset, the output length, the amount subtracted
            // from each character and the rotation count.
            final int offset = map[0];
            final int blockLen = map[1];
            final int round = map[2];
            final int yes = map[3];
            final char[] key = keyTable;
            char[] result = new char[blockLen];

            System.arraycopy(key, offset, result, 0, blockLen);

            if (base != null) {
                final char[] decoded = new char[blockLen];
                CipherState.index = 0;
                char prev = 0;

                // Each character becomes twice the table character, plus one where the flag byte
                // is 0x01, minus the previous output; with table chars 5 and 7 and flags 1 and 0,
                // this gives 11 - 0 = 11, then 14 - 11 = 3.
                while (CipherState.index < blockLen) {
                    if (base[CipherState.index] == 0x01) {
                        decoded[CipherState.index] = (char) ((result[CipherState.index] << 1) + 1 - prev);
                    } else {
                        decoded[CipherState.index] = (char) ((result[CipherState.index] << 1) - prev);
                    }
                    prev = decoded[CipherState.index];
                    CipherState.index++;
                }
                result = decoded;
            }

            // Rotates left by yes positions: with length 5 and yes 2, "abcde" becomes "cdeab".
            if (yes > 0) {
                final char[] temp = new char[blockLen];
                System.arraycopy(result, 0, temp, 0, blockLen);
                final int n = blockLen - yes;
                System.arraycopy(temp, 0, result, n, yes);
                System.arraycopy(temp, yes, result, 0, n);
            }

            if (reversed) {
                final char[] revbuf = new char[blockLen];
                CipherState.index = 0;
                while (CipherState.index < blockLen) {
                    revbuf[CipherState.index] = result[blockLen - CipherState.index - 1];
                    CipherState.index++;
                }
                result = revbuf;
            }

            // The amount subtracted is read again from map[2], the same value as round.
            if (round > 0) {
                CipherState.index = 0;
                while (CipherState.index < blockLen) {
                    result[CipherState.index] -= map[2];
                    CipherState.index++;
                }
            }

            return new String(result);
        }
    }
}

/*
 * Builds a JSON object from a map of named child expressions. The constructor copies the caller's
 * map into its own HashMap with keys passed through StringPool.internString; evaluate resolves
 * each child in the scope and puts its value under that key in a new JSONObject. A key whose put
 * fails is reported and left out, and the remaining keys are still processed. toString writes each
 * key and child with decoded separators, and equals and hashCode depend only on the map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectNode extends ExprNode {

    // mixed into every character by the string decoder
    private static long xorKey = -2532575293921918981L;

    private Map<String, ExprNode> children;

    public ObjectNode(Map<String, ExprNode> children ,
               TaggedValue tag) {

        super(tag);
        // Copying into a new map keeps later changes to the caller's map from reaching this node;
        // HashMap order also fixes the order of keys in toString.
        this.children = new HashMap<String, ExprNode>();

        for(String k : children.keySet()) {

            this.children.put(StringPool.internString(k), children.get(k));
        }
    }

    @Override
    public final ValueHolder evaluate(Scope scope, JsonCallback callback) {

        JSONObject obj = new JSONObject();

        for(String k : children.keySet()) {

            ExprNode child = children.get(k);
            ValueHolder val = child.resolve(scope, callback);

            try {

                // JSONObject.put throws for values such as non-finite doubles, and a null value
                // removes the key instead of storing it.
                obj.put(k, val.getValue());

            } catch (JSONException e) {

                // Reporting inside the loop lets the remaining children still be added.
                ErrorReporter.report(
                        callback.getTag(),
                        decrypt("", KeyEvent.keyCodeFromString("") + 41243).intern() + describe(),
                        e);
            }
        }

        return new ValueHolder(obj);
    }

    @Override
    public final String toString() {

        StringBuilder buffer = new StringBuilder();
        buffer.append(decrypt("", Drawable.resolveOpacity(0, 0) + 36629).intern());

        // Ensures the separator is written only before the second and later entries.
        boolean firstChild = true;

        for (String k : children.keySet()) {

            Object child = k;

            if (!firstChild) buffer.append(decrypt("", 3251 - Color.red(0)).intern());
            buffer.append(decrypt("", 46957 - (android.os.Process.myPid() >> 22)).intern());
            buffer.append(child);
            buffer.append(decrypt("", (ViewConfiguration.getTouchSlop() >> 8) + 21577).intern());
            buffer.append(children.get(k));

            firstChild = false;
        }

        return com.bytedance.sdk.openadsdk.component.reward.a_2.j(
                decrypt("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 21713), buffer);
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ObjectNode that = (ObjectNode)object;
        return children != null ? children.equals(that.children) : that.children == null;
    }

    @Override
    public final int hashCode() {

        return children != null ? children.hashCode() : 0;
    }

    // Decodes an obfuscated string literal by xor-ing each character with its position-based key.
    private static String decrypt(final String encoded, final int key) {
        final char[] buffer = encoded != null ? encoded.toCharArray() : (char[]) null;
        synchronized (XorCipherState.lock) {
            // The key is kept in the shared static state, so it is set only while the lock is
            // held.
            XorCipherState.key = key;
            final char[] result = new char[buffer.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < buffer.length) {
                // Only the low 16 bits survive the char cast; for example, with key 10 at index 2,
                // the value 20 and xorKey are both XORed into the input character.
                result[XorCipherState.index] = (char) (
                        buffer[XorCipherState.index] ^
                                (XorCipherState.key * XorCipherState.index) ^
                                xorKey
                );
                XorCipherState.index++;
            }
            return new String(result);
        }
    }
}

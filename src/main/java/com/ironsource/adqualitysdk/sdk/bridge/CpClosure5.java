/*
 * Implements WebViewCollector by evaluating an ArgumentSource against one object, using the
 * callback's call context, and casting the resulting value to a list of WebViews. Any exception
 * during evaluation or the cast is caught and logged with a message ending in this instance's
 * name. In that case collect returns null, so callers must treat null as a failed evaluation
 * rather than as an empty list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class CpClosure5 implements WebViewCollector {
    private JsonCallback callback;
    private static int counter = 1;
    private String name;
    private static int state;
    private static char[] cipherChars = {};
    private static long cipherSeed = 3760194735235404811L;
    private ArgumentSource source;

    public CpClosure5(JsonCallback callback, ArgumentSource source, String name) {
        this.callback = callback;
        this.source = source;
        this.name = name;
    }

    // Decodes an obfuscated string from the cipher table.
    private static String decryptChars(char key, int length, int offset) {
        // CharCodecState.index is a static shared cursor, so the whole loop holds the lock to keep
        // concurrent decodes from moving each other's position.
        synchronized (CharCodecState.lock) {
            char[] chars = new char[length];
            CharCodecState.index = 0;
            while (true) {
                int index = CharCodecState.index;
                if (index >= length) {
                    return new String(chars);
                }
                // Each output char is the table char at offset + index, XORed with index times
                // cipherSeed and with key, so identical table chars decode differently at each
                // position.
                chars[index] = (char) (int) (cipherChars[offset + index] ^ index * cipherSeed ^ key);
                index++;
                CharCodecState.index = index;
            }
        }
    }

    // Evaluates the source for the given object; logs and returns null on failure.
    @Override
    public final List<WebView> collect(Object o) {
        int step = counter + 93;
        state = step % 128;
        int branch = step % 2;
        List list;
        try {
            if (branch == 0) {
                // The object is wrapped as a one-element argument list; the unchecked cast to List
                // means a non-list value surfaces as a ClassCastException, which the catch turns
                // into a null result.
                list = (List) this.source.evaluate(JsonCallback.getCallContext(this.callback), this.callback, Collections.singletonList(o)).getValue();
            } else {
                list = (List) this.source.evaluate(JsonCallback.getCallContext(this.callback), this.callback, Collections.singletonList(o)).getValue();
                throw null;
            }
        } catch (Exception e) {
            // Both the log tag and the message prefix are decoded at call time; the message is
            // that prefix followed by this.name, identifying which collector failed.
            Logger.log(decryptChars((char) (60181 - Color.blue(0)), (ViewConfiguration.getTapTimeout() >> 16) + 16,
                    -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                    new StringBuilder()
                    .append(decryptChars((char) (-1 - ImageFormat.getBitsPerPixel(0)), 27 - TextUtils.lastIndexOf("", '0'),
                    ExpandableListView.getPackedPositionType(0L) + 16).intern()).append(this.name).toString());
            return null;
        }
        int next = counter + 105;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return list;
    }
}

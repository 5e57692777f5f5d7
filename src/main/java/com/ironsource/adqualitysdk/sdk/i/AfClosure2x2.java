/*
 * Handles the reply to a batch send and routes the outcome back to AfClosure2's callback. A
 * failure reply is wrapped in AfClosure2x2x5 and passed to s_2.ﻐ. A 2xx status logs the batch and
 * passes each pending event's ﾇ value to af.ﮌ(owner), then forwards the success through
 * AfClosure2x2x3. A 403 queues every jb.a_2 action from af.טּ. Any status outside 2xx, 403
 * included, ends with AfClosure2x2x4 receiving the code and body.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

final class AfClosure2x2 implements iw {
    private static int decodeIndex;
    private static long decodeSeed = -3356779610488167896L;
    private static int decodeKeyIndex = 1;
    final AfClosure2 outer;

    public AfClosure2x2(AfClosure2 outer) {
        this.outer = outer;
    }

    @Override
    public final void ﻐ(iq result, String message) {
        s_2.ﻐ(new AfClosure2x2x5(this, result, message));
        decodeIndex = (decodeKeyIndex + 103) % 128;
    }

    @Override
    public final void ﾇ(iq result) {
        int code = result.ﻐ().ﻛ();
        String body = result.ﻐ().ﾒ();

        // Both bounds are inclusive, so 200 and 299 count as success; for example, 204 takes this
        // branch and returns before any AfClosure2x2x4 is built.
        if (code >= 200 && code <= 299) {
            m.ﻐ(
                    decodeXorString("", TextUtils.getTrimmedLength("") + 10211).intern(),
                    decodeXorString("", TextUtils.indexOf("", "", 0) + 14057).intern(),
                    outer.events
            );

            for (ae event : (List<ae>) outer.pendingEvents) {
                af.ﮌ(outer.owner).ﻛ(event.ﾇ());
            }

            s_2.ﻐ(new AfClosure2x2x3(this, result));
            return;
        } else if (code == 403) {
            // Iterates while holding the owner's monitor; a 403 is not logged here and still falls
            // through to the AfClosure2x2x4 step below.
            synchronized (outer.owner) {
                for (jb.a_2 action : (List<jb.a_2>) af.טּ(outer.owner)) {
                    s_2.ﻐ(new AfClosure2x2x1(action));
                }
            }
        } else {
            m.ﻐ(
                    decodeXorString("", 10210 - MotionEvent.axisFromString("")).intern(),
                    decodeXorString("", 2026 - android.os.Process.getGidForName("")).intern() + code + decodeXorString("", 53681 + View.MeasureSpec.makeMeasureSpec(0, 0)).intern() + body
            );
        }

        s_2.ﻐ(new AfClosure2x2x4(this, result, code, body));
    }

    // Decodes an obfuscated string by XOR-ing each character with a position-dependent key.
    private static String decodeXorString(String input, int key) {
        char[] encoded = (input != null) ? input.toCharArray() : null;
        synchronized (i_2.ﾇ) {
            i_2.ﻐ = key;
            char[] result = new char[encoded.length];
            i_2.ﾒ = 0;
            while (i_2.ﾒ < encoded.length) {
                int current = i_2.ﾒ;
                // Because * binds tighter than ^, each char is XORed with key times its index and
                // then with the seed, and only the low 16 bits are kept; at index 0 only the seed
                // applies.
                result[current] = (char) (int) (encoded[current] ^ i_2.ﻐ * current ^ decodeSeed);
                i_2.ﾒ++;
            }
            return new String(result);
        }
    }
}

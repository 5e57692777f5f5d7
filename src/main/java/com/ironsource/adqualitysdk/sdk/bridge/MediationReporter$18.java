/*
 * Starts reporting for the current session and keeps the reporter in step with later session
 * changes. run copies the session id from SessionManager2 into the reporter, calls
 * MediationReporter.report with the stored context and params and MediationReporter$18$5 as the
 * completion step, then registers a TaskCallback with SessionManager2. When that callback
 * completes, it copies the session id again, writes an info log and resets the reporter's state.
 * The callback's log texts come from its decode method, which reads its source back to front under
 * DecodeState3.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.io.UnsupportedEncodingException;
import java.util.Map;

final class MediationReporter$18 extends Task2 {
    final MediationReporter reporter;
    private Context context;
    private Map params;

    public MediationReporter$18(MediationReporter reporter, Context context, Map params) {
        this.reporter = reporter;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void run() {
        // Set before report is called, so report starts with the session id current at this
        // moment.
        MediationReporter.setSessionId(this.reporter, SessionManager2.getInstance().getSessionId());
        MediationReporter.report(this.reporter, this.context, this.params, new MediationReporter$18$5(this));
        SessionManager2.getInstance().addCallback(new TaskCallback() {
            private static int branchState = 1;
            private static int branchSeed;
            private static int shift = 41;
            private static boolean fromBytes = true;
            private static boolean fromChars = true;
            private static char[] alphabet = {};
            private MediationReporter$18 outer;

            {
                // The instance initializer keeps the enclosing MediationReporter$18 so onComplete
                // can reach its reporter.
                this.outer = MediationReporter$18.this;
            }

            @Override
            public final void onComplete() {
                branchState = (branchSeed + 23) % 128;
                // The new session id is stored before the log and the reset, so resetState runs
                // with it in place.
                MediationReporter.setSessionId(this.outer.reporter, SessionManager2.getInstance().getSessionId());
                Logger.info(decode(null, null, KeyEvent.keyCodeFromString("") + 127,
                        "")
                        .intern(),
                        decode(null, null, TextUtils.indexOf("", '0') + 128,
                        "")
                        .intern());
                // Reset comes last, after the new id is recorded and logged.
                MediationReporter.resetState(this.outer.reporter);
                int next = branchState + 17;
                branchSeed = next % 128;
                if (next % 2 != 0) {
                    int unused = 10 / 0;
                }

            }

            // Decodes an encoded string by reading its source back to front through the alphabet table.
            private static String decode(String encodedChars, int[] encodedInts, int offset, String encodedBytes) {
                byte[] bytes;
                try {
                    // A null encodedBytes leaves bytes null; an UnsupportedEncodingException from
                    // getBytes is rethrown as an unchecked IllegalStateException.
                    bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
                String result;
                // All three loops keep their position and length in DecodeState3's static fields
                // rather than in locals, so each runs under DecodeState3.lock.
                synchronized (DecodeState3.lock) {
                    char[] table = alphabet;
                    int base = shift;
                    // The source is picked by the static flags in the order bytes, chars, ints,
                    // not by which argument is non-null.
                    if (fromBytes) {
                        char[] out = new char[DecodeState3.length = bytes.length];
                        DecodeState3.position = 0;
                        while (DecodeState3.position < DecodeState3.length) {
                            int target = DecodeState3.position;
                            int last = DecodeState3.length - 1;
                            int current = DecodeState3.position;
                            // Output index i reads source index length-1-i, so the output is the
                            // source reversed; each element has offset added, is looked up in
                            // table and reduced by base, e.g. for length 3 out[0] comes from
                            // element 2.
                            out[target] = (char) (table[bytes[last - current] + offset] - base);
                            DecodeState3.position = current + 1;
                        }
                        return new String(out);
                    }
                    if (fromChars) {
                        char[] out = new char[DecodeState3.length = chars.length];
                        DecodeState3.position = 0;
                        while (DecodeState3.position < DecodeState3.length) {
                            int target = DecodeState3.position;
                            int last = DecodeState3.length - 1;
                            int current = DecodeState3.position;
                            // Unlike the bytes branch, offset is subtracted from the source value
                            // before the table lookup.
                            out[target] = (char) (table[chars[last - current] - offset] - base);
                            DecodeState3.position = current + 1;
                        }
                        return new String(out);
                    }
                    // Used when both flags are false; it reads encodedInts the same way the chars
                    // branch reads chars.
                    char[] out = new char[DecodeState3.length = encodedInts.length];
                    DecodeState3.position = 0;
                    while (DecodeState3.position < DecodeState3.length) {
                        int target = DecodeState3.position;
                        int last = DecodeState3.length - 1;
                        int current = DecodeState3.position;
                        out[target] = (char) (table[encodedInts[last - current] - offset] - base);
                        DecodeState3.position = current + 1;
                    }
                    result = new String(out);
                }
                return result;
            }
        });
    }
}

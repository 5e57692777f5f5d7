/*
 * Forwards view attach and detach events to one of two stored argument sources. Each source
 * receives the stored scope and command, plus an argument list joined with this listener and the
 * view. A direct flag chooses between invoking on the caller's thread and posting an AttachTask
 * through BridgeInvoker. A throwable from a direct call is caught and reported through
 * ErrorReporter under the command's tag. The static counters read and write are stepped modulo 128
 * on each call, and the parity of each sum picks a branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class ViewAttachListener implements View.OnAttachStateChangeListener {
    private static int read = 1;
    private static boolean decodeFromBytes = true;
    private static int write;
    /**
     * decodeFromBytes and decodeFromChars choose which input unscramble reads; both start true, so
     * the byte input is taken.
     */
    private static boolean decodeFromChars = true;
    /**
     * Subtracted from every table entry that unscramble looks up.
     */
    private static int charOffset = 221;
    private static char[] charTable = {};
    /**
     * Base arguments, joined with this listener and the view on every dispatch.
     */
    private List args;
    private ArgumentSource attachListener;
    final CommandContext command;
    private ArgumentSource detachListener;
    private boolean direct;
    final Scope scope;
    private WebViewBridgeFunctions functions;

    /**
     * The first source handles attach events and the second handles detach events.
     */
    public ViewAttachListener(WebViewBridgeFunctions zN, ArgumentSource argumentSource, ArgumentSource argumentSource2, List list, boolean z, Scope scope2, CommandContext commandContext) {
        this.functions = zN;
        this.attachListener = argumentSource;
        this.detachListener = argumentSource2;
        this.args = list;
        this.direct = z;
        this.scope = scope2;
        this.command = commandContext;
    }

    /**
     * Shared by attach and detach: the source parameter picks which stored callback runs, so both
     * events take the same direct-or-posted and error-reporting path.
     */
    private void dispatchAttach(final ArgumentSource argumentSource, final View view) {
        // read + 95, reduced mod 128, becomes write; for example, read 1 gives 96. The parity of
        // the unreduced sum picks how the argument list is built.
        int i = read + 95;
        write = i % 128;
        int parity = i % 2;
        posted:
        {
            try {
                List arrayList;
                if (parity != 0) {
                    Object[] extraArgs = new Object[4];
                    extraArgs[1] = this;
                    extraArgs[1] = view;
                    arrayList = WebViewBridgeFunctions.joinArgumentLists(this.args, extraArgs);
                } else {
                    arrayList = WebViewBridgeFunctions.joinArgumentLists(this.args, new Object[]{this, view});
                }
                final List list = arrayList;
                // A direct call runs on the current thread inside the try, so its failures are
                // reported below. A posted AttachTask runs later, outside this handler.
                if (this.direct) {
                    argumentSource.invoke(this.scope, this.command, list);
                } else {
                    BridgeInvoker.post(new AttachTask(this, argumentSource, list));
                    // Leaving the labelled block skips the counter update that follows a direct
                    // call and goes to the one after the block.
                    break posted;
                }
            } catch (Throwable th) {
                // The message is a decoded prefix followed by the source's name, filed under the
                // command's tag. The throwable ends dispatch without touching the counters.
                ErrorReporter.report(this.command.getTag(), new StringBuilder().append(unscramble(null, null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, "").intern()).append(argumentSource.getName()).toString(), th);
                return;
            }
            write = (read + 43) % 128;
            return;
        }
        int i2 = write + 101;
        read = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 57 / 0;
        }
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        read = (write + 23) % 128;
        // Attach events use attachListener; detach events go through the same dispatchAttach with
        // detachListener.
        dispatchAttach(this.attachListener, v);
        int i = write + 71;
        read = i % 128;
        if (i % 2 == 0) {
            int i2 = 49 / 0;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        int i = write + 85;
        read = i % 128;
        if (i % 2 == 0) {
            dispatchAttach(this.detachListener, v);
            throw null;
        }
        dispatchAttach(this.detachListener, v);
        int i2 = read + 57;
        write = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string literal, read back to front from bytes, chars or codes.
    private static String unscramble(String str, int[] iArr, int i, String bytes) {
        // Output position pos takes the input at count - 1 - pos, shifts it by i, looks that up in
        // charTable and subtracts charOffset. For three inputs, out[0] comes from the last and
        // out[2] from the first.
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charInput = str != null ? str.toCharArray() : null;
            String result;
            // DecodeState3's shared index and count hold the loop state, so the lock keeps
            // concurrent decodes from interleaving.
            synchronized (DecodeState3.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (decodeFromBytes) {
                    char[] out = new char[DecodeState3.count = byteInput.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.count) {
                        int pos = DecodeState3.index;
                        // The byte path adds i to the input value; the char and int paths subtract
                        // it.
                        out[pos] = (char) (table[byteInput[DecodeState3.count - 1 - pos] + i] - offset);
                        DecodeState3.index = pos + 1;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[DecodeState3.count = charInput.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.count) {
                        int pos = DecodeState3.index;
                        out[pos] = (char) (table[charInput[DecodeState3.count - 1 - pos] - i] - offset);
                        DecodeState3.index = pos + 1;
                    }
                    return new String(out);
                }
                // Reached only when both flags are false; then the int codes are read instead.
                char[] out = new char[DecodeState3.count = iArr.length];
                DecodeState3.index = 0;
                while (DecodeState3.index < DecodeState3.count) {
                    int pos = DecodeState3.index;
                    out[pos] = (char) (table[iArr[DecodeState3.count - 1 - pos] - i] - offset);
                    DecodeState3.index = pos + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, such as an unsupported charset from getBytes, is rethrown unchanged
            // instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates as it is, checked or
        // not. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

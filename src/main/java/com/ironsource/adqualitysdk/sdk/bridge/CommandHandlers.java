/*
 * Sends bridge commands (clear, set, close, pause, resume, stop) to BridgeInvoker, first turning
 * each argument list into a Task2 with buildTask. The set and stop commands also pass a long read
 * from the same list by parseLongArg. buildTask either returns a Task2 found at index 0 or wraps
 * an ArgumentSource and a list argument in a new Task2. If building fails, the failure is reported
 * through ErrorReporter under the context's action name and null is returned. All methods share
 * two static counters, update them on every call and branch on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public final class CommandHandlers extends BridgeArgs {

    /**
     * Passes the built task to BridgeInvoker.clear and returns null as the bridge result, as every
     * command here does.
     */
    public final Object runClearAction(CommandContext context, List<Object> list, Scope scope) {
        stateIndex = (stateSeed + 61) % 128;
        BridgeInvoker.clear(buildTask(context, list, scope));
        stateIndex = (stateSeed + 47) % 128;
        return null;
    }

    /**
     * Besides the task, set receives a number from the list; for example, [task, 500] gives
     * set(task, 500L).
     */
    public final Object runSetAction(CommandContext context, List<Object> list, Scope scope) {
        stateIndex = (stateSeed + 71) % 128;
        BridgeInvoker.set(buildTask(context, list, scope), parseLongArg(list));
        stateSeed = (stateIndex + 59) % 128;
        return null;
    }

    /**
     * Both branches build the task and call close in the same way; only the parity of the updated
     * counter picks between them.
     */
    public final Object runCloseAction(CommandContext context, List<Object> list, Scope scope) {
        int i = stateSeed + 13;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            BridgeInvoker.close(buildTask(context, list, scope));
            int unused = 7 / 0;
        } else {
            BridgeInvoker.close(buildTask(context, list, scope));
        }
        int i2 = stateIndex + 113;
        stateSeed = i2 % 128;
        if (i2 % 2 == 0) {
            return null;
        }
        throw null;
    }

    /**
     * Pause takes only the task, with no numeric argument.
     */
    public final Object runPauseAction(CommandContext context, List<Object> list, Scope scope) {
        stateIndex = (stateSeed + 123) % 128;
        BridgeInvoker.pause(buildTask(context, list, scope));
        int i = stateSeed + 9;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * The counter's parity chooses which of the two resume call sites runs; both pass the same
     * built task.
     */
    public final Object runResumeAction(CommandContext context, List<Object> list, Scope scope) {
        int i = stateIndex + 57;
        stateSeed = i % 128;
        if (i % 2 != 0) {
            BridgeInvoker.resume(buildTask(context, list, scope));
            throw null;
        }
        BridgeInvoker.resume(buildTask(context, list, scope));
        int i2 = stateIndex + 125;
        stateSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 8 / 0;
        }
        return null;
    }

    /**
     * Like set, stop pairs the task with the number parseLongArg reads from the list.
     */
    public final Object runStopAction(CommandContext context, List<Object> list, Scope scope) {
        int i = stateIndex + 63;
        stateSeed = i % 128;
        if (i % 2 != 0) {
            BridgeInvoker.stop(buildTask(context, list, scope), parseLongArg(list));
            throw null;
        }
        BridgeInvoker.stop(buildTask(context, list, scope), parseLongArg(list));
        stateIndex = (stateSeed + 69) % 128;
        return null;
    }


    /**
     * Static counters shared by all methods; every update stores a non-negative sum modulo 128, so
     * from these starting values both stay in 0..127.
     */
    private static int stateIndex = 1;
    private static int stateSeed = 0;
    /**
     * These table and parameter fields are read only by decodeString.
     */
    private static int decodeStart = 49;
    private static int decodeKey = 1720965148;
    private static short[] encodedShorts = null;
    private static int decodeMask = -863284092;
    private static byte[] encodedBytes = new byte[]{-53, 122, -125, -47, -124, -53, -127, 50, 16, -41, -123, -40, 125, -52, 63, 11, -53, -121, -41, 113, -48, -47, 125, 65, 30, -127, -49, -124, -97, 0};

    // Decodes an obfuscated string by walking the encoded table backwards from the given position.
    private static String decodeString(int charBase, short byteShift, int position, byte xorSeed, int lengthBias) {
        // Held for the whole decode because the cursor, key and character state are static fields
        // of DecodeState4, which concurrent calls would otherwise overwrite.
        synchronized (DecodeState4.decodeToken) {
            StringBuilder decodedBuilder = new StringBuilder();
            // The length is lengthBias plus decodeStart; only when that sum is -1 is the length
            // read from the table itself, and offs then moves the cursor start by one.
            int offset = lengthBias + decodeStart;
            int offs;
            if (offset == -1) {
                offs = 1;
            } else {
                offs = 0;
            }
            if (offs != 0) {
                if (encodedBytes != null) {
                    offset = (byte) (decodeStart + encodedBytes[decodeKey + position]);
                } else {
                    offset = (short) (decodeStart + encodedShorts[decodeKey + position]);
                }
            }
            // A length of zero or less yields an empty string.
            if (offset > 0) {
                DecodeState4.cursor = (position + offset) - 2 + decodeKey + offs;
                DecodeState4.xorKey = xorSeed;
                // The first character comes from charBase plus decodeMask; each later one adds to
                // the previous character the shifted table entry XORed with the key, read from the
                // cursor downwards.
                decodedBuilder.append(DecodeState4.current = (char) (charBase + decodeMask));
                DecodeState4.previous = DecodeState4.current;
                DecodeState4.remaining = 1;
                while (DecodeState4.remaining < offset) {
                    if (encodedBytes != null) {
                        DecodeState4.current = (char) (DecodeState4.previous + ((byte) (encodedBytes[DecodeState4.cursor--] + byteShift) ^ DecodeState4.xorKey));
                    } else {
                        DecodeState4.current = (char) (DecodeState4.previous + ((short) (encodedShorts[DecodeState4.cursor--] + byteShift) ^ DecodeState4.xorKey));
                    }
                    decodedBuilder.append(DecodeState4.current);
                    DecodeState4.previous = DecodeState4.current;
                    DecodeState4.remaining++;
                }
            }
            return decodedBuilder.toString();
        }
    }

    public final Task2 buildTask(final CommandContext context, final List<Object> list, final Scope scope) {
        boolean isTask;
        stateIndex = stateSeed + 25;
        stateIndex %= 128;
        try {
            // The counter's parity decides which index is tested for a Task2; when that test
            // holds, the element at index 0 is returned as it is.
            if (stateIndex % 2 == 0) {
                isTask = BridgeArgs.isArgOfType(list, 1, Task2.class);
            } else {
                isTask = BridgeArgs.isArgOfType(list, 0, Task2.class);
            }
            List<Object> listArg;
            if (isTask) {
                return BridgeArgs.getArg(list, 0, Task2.class);
            }
            // Otherwise index 0 must be an ArgumentSource; the list argument comes from index 1
            // when there are at most two elements, else from index 2 or 3 depending on parity.
            final ArgumentSource argSource = BridgeArgs.getArg(list, 0, ArgumentSource.class);
            if (list.size() > 2) {
                stateSeed = (stateIndex + 17) % 128;
                if (stateSeed % 2 != 0) {
                    listArg = BridgeArgs.getListArg(list, 3);
                } else {
                    listArg = BridgeArgs.getListArg(list, 2);
                }
            } else {
                listArg = BridgeArgs.getListArg(list, 1);
            }
            final List<Object> list2 = listArg;
            return new Task2() {
                @Override
                public final void execute() {
                    // The task puts itself at the front of the captured list so the source
                    // receives it as its first argument, then removes it so the list keeps its
                    // contents between runs.
                    list2.add(0, this);
                    argSource.invoke(scope, context, list2);
                    list2.remove(0);
                }
            };
        } catch (Exception e) {
            // These platform values only feed the arguments of decodeString, which produces the
            // text passed to ErrorReporter.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float length = PointF.length(0.0f, 0.0f);
            ErrorReporter.report(context.getActionName(), decodeString(863284161 - TextUtils.indexOf("", "", 0, 0), (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 42), -1720965148 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) (91 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)), -19 - View.resolveSizeAndState(0, 0, 0)).intern(), e);
            // Null tells the command method that no task could be built from the list.
            return null;
        }
    }

    /**
     * Reads the Integer at index 1 if there is one, otherwise the element at index 2 when the list
     * has more than two, otherwise returns 0; for example, [source, list, 250] gives 250L and
     * [task] gives 0.
     */
    private static long parseLongArg(List<Object> list) {
        long j = 0;
        boolean hasIntAtOne = false;
        if (list.size() > 1) {
            stateSeed = (stateIndex + 111) % 128;
            hasIntAtOne = BridgeArgs.isArgOfType(list, 1, Integer.class);
        }
        if (hasIntAtOne) {
            j = (long) BridgeArgs.getArg(list, 1, Integer.class).intValue();
        } else if (list.size() > 2) {
            j = (long) BridgeArgs.getArg(list, 2, Integer.class).intValue();
        }
        int i = stateIndex + 25;
        stateSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return j;
    }
}

/*
 * Wraps a reflected field, a collection or a map together with a target object and a delegate
 * accessor, and lets bridge callers reach them through invoke, which maps a method name to one of
 * ten actions. get reads the field from the target by reflection when a field is held; otherwise
 * it returns the target itself when the collection or map check passes. setValue writes through
 * the field and ignores failures. Most methods also update two static counters that all instances
 * share, and the two string helpers each serialize on their own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends BridgeArgs implements Invocable, ValueAccessor<T> {

    // Branch state shared by all instances, advanced on almost every call.
    private static int branchToken = 0;
    private static int branchSeed = 1;
    /**
     * Subtracted from each table entry that decodeFromTable reads.
     */
    private static int tableShift = 146;
    /**
     * Consulted by decodeFromTable only after useByteInput is false; when both are false, the int
     * codes are read instead.
     */
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    /**
     * Indexed by decodeFromTable with each input element plus or minus the offset, so every such
     * index must fall inside this array.
     */
    private static char[] charTable = new char[]{};
    /**
     * Subtracted from every character in unscramble after the offset is added.
     */
    private static int charShift = 159;
    private Collection collection;
    private Map map;
    private Object target;
    private Field field;
    private ValueAccessor delegate;

    /**
     * Only the collection is set here, so field and map stay null and get returns the target once
     * hasCollection reports true.
     */
    public FieldAccessor(Collection collection, Object target, ValueAccessor delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Only the map is set here, so get relies on hasMap, and hasMap's answer for a non-null map
     * depends on the parity of branchToken plus 79.
     */
    public FieldAccessor(Map map, Object target, ValueAccessor delegate) {
        this.map = map;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * With a field set, get and setValue act on target through reflection; standard reflection
     * accepts a null target for a static field.
     */
    public FieldAccessor(Field field, Object target, ValueAccessor delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }

    private ValueAccessor getDelegate() {
        int next = branchSeed + 79;
        branchToken = next % 128;
        if (next % 2 != 0) {
            ValueAccessor current = delegate;
            int unused = 32 / 0;
            return current;
        }
        return delegate;
    }

    /**
     * True exactly when a collection was supplied; only the false path also rewrites branchSeed,
     * from the intermediate value plus 47.
     */
    private boolean hasCollection() {
        int next = (branchSeed + 83) % 128;
        branchToken = next;
        if (collection != null) {
            return true;
        }
        next += 47;
        branchSeed = next % 128;
        return false;
    }

    /**
     * Returns the collection and sets both counters: with branchSeed 1, next is 58, branchToken
     * becomes 58, and branchSeed becomes (58 + 125) % 128 = 55.
     */
    private Collection getCollection() {
        int next = branchSeed + 57;
        int token = next % 128;
        branchToken = token;
        Collection current;
        if (next % 2 != 0) {
            current = collection;
            int unused = 10 / 0;
        } else {
            current = collection;
        }
        token += 125;
        branchSeed = token % 128;
        return current;
    }

    private boolean hasMap() {
        if (map != null) {
            int next = branchToken + 79;
            branchSeed = next % 128;
            return next % 2 != 0;
        }
        int next = branchSeed + 125;
        branchToken = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    private Map getMap() {
        int seed = branchSeed;
        Map current = map;
        branchToken = (seed + 119) % 128;
        return current;
    }

    private Object getTarget() {
        int token = branchToken;
        Object current = target;
        int next = token + 47;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return current;
    }

    /**
     * Writes only when a field is held; for collection and map instances the call does nothing.
     */
    private void setValue(T value) {
        int next = branchToken + 7;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            hasField();
            throw null;
        }
        if (hasField()) {
            // The counter is advanced before the write, so it moves even when the write fails.
            branchToken = (branchSeed + 49) % 128;
            try {
                field.set(target, value);
            } catch (Exception ignored) {
                // The field keeps its previous value when it cannot be written.
            }
        }
    }

    /**
     * True when a field is held; the false path recomputes branchSeed from the original token plus
     * 57.
     */
    private boolean hasField() {
        int token = branchToken;
        int next = token + 77;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            Field current = field;
            int unused = 11 / 0;
            if (current != null) {
                return true;
            }
        } else if (field != null) {
            return true;
        }
        token += 57;
        branchSeed = token % 128;
        if (token % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Null for instances built from a collection or a map.
     */
    @Override
    public Field getField() {
        int seed = branchSeed;
        Field current = this.field;
        branchToken = (seed + 107) % 128;
        return current;
    }

    @Override
    public T get() {
        int next = branchToken + 69;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            hasField();
            throw null;
        }
        // Reading the field takes priority, so the collection and map checks run only for
        // instances without a field.
        if (hasField()) {
            int fieldNext = branchToken + 107;
            branchSeed = fieldNext % 128;
            int parity = fieldNext % 2;
            try {
                if (parity != 0) {
                    return (T) field.get(target);
                }
                Object value = field.get(target);
                int unused = 82 / 0;
                return (T) value;
            } catch (Exception e) {
                // An unreadable field yields null.
            }
        } else if (hasCollection() || hasMap()) {
            return (T) target;
        }
        return null;
    }

    // Dispatches a bridge call by its encoded method name.
    @Override
    public Object invoke(String name, List<Object> params, CallContext context) {
        branchToken = (branchSeed + 63) % 128;
        // The hash code narrows the name to one candidate, and the equals check against a name
        // built at call time guards against hash collisions.
        int hashCode = name.hashCode();
        // Starts at 7 (getMap), so the -1249356250 case, which keeps this value when its name
        // matches, dispatches to getMap.
        int action = 7;
        switch (hashCode) {
            case -2039060844:
                // Each expected name is produced by unscramble or decodeFromTable from arguments
                // computed through platform calls, then interned before comparison.
                if (name.equals(unscramble(true, (android.os.Process.myTid() >> 22) + 13,
                        "",
                        13 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        263 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    branchSeed = (branchToken + 77) % 128;
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case -1661939189:
                {
                    int length = 11 - TextUtils.indexOf("", "");
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(unscramble(true, length, "",
                            11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            262 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1249356250:
                if (name.equals(unscramble(true, KeyEvent.keyCodeFromString("") + 6, "",
                        6 - (android.os.Process.myPid() >> 22), Color.argb(0, 0, 0, 0) + 260).intern())) {
                    branchToken = (branchSeed + 1) % 128;
                    break;
                }
                action = -1;
                break;
            case 100472786:
                if (name.equals(unscramble(false, ExpandableListView.getPackedPositionType(0L) + 5,
                        "", 5 - (ViewConfiguration.getTouchSlop() >> 8),
                        259 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    branchSeed = (branchToken + 25) % 128;
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 429960040:
                if (name.equals(decodeFromTable(null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127,
                        "").intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case 700591008:
                if (name.equals(decodeFromTable(null, null, 127 - TextUtils.getTrimmedLength(""),
                        "").intern())) {
                    int next = branchToken + 87;
                    branchSeed = next % 128;
                    action = next % 2 == 0 ? 84 : 8;
                    break;
                }
                action = -1;
                break;
            case 1406685743:
                {
                    int length = 8 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                    if (name.equals(unscramble(false, length, "",
                            4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            265 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1)).intern())) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1953253188:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(unscramble(true, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7,
                            "", 4 - TextUtils.getOffsetAfter("", 0),
                            Color.rgb(0, 0, 0) + 16777475).intern())) {
                        branchSeed = (branchToken + 121) % 128;
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1967798203:
                if (name.equals(decodeFromTable(null, null, Color.green(0) + 127, "")
                        .intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case 2058833392:
                if (name.equals(decodeFromTable(null, null, 127 - KeyEvent.getDeadChar(0, 0),
                        "").intern())) {
                    branchSeed = (branchToken + 45) % 128;
                    action = 2;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Maps the chosen action to one accessor method; -1 and any value without a case return
        // null.
        switch (action) {
            case 0:
                return get();
            case 1:
                // The first parameter is fetched through the inherited getArg and cast to T
                // unchecked, so a wrong type surfaces only inside setValue, where the reflective
                // write fails and is ignored.
                setValue((T) getArg(params, 0, Object.class));
                return null;
            case 2:
                // Boolean results are autoboxed because invoke returns Object.
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getDelegate();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    // Decodes an obfuscated string by reading the input backwards through a character table.
    private static String decodeFromTable(String chars, int[] codes, int offset, String bytes) {
        // Each path fills the result from the input's last element backwards, so for three
        // elements result[0] comes from input[2]; the byte path adds the offset to the table index
        // while the char and int paths subtract it.
        try {
            // A checked exception from getBytes, like any other throwable here, is caught below
            // and rethrown unchanged.
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String decoded;
            // The lock serializes use of the shared index and length fields in TableDecoderState.
            synchronized (TableDecoderState.lock) {
                char[] table = charTable;
                int shift = tableShift;
                // Byte input takes precedence, so the returned string is built from the bytes
                // whenever this flag is set, regardless of the other inputs.
                if (useByteInput) {
                    char[] result = new char[TableDecoderState.length = byteInput.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int current = TableDecoderState.index;
                        result[current] = (char) (table[byteInput[TableDecoderState.length - 1 - current] + offset] - shift);
                        TableDecoderState.index = current + 1;
                    }
                    return new String(result);
                }
                if (useCharInput) {
                    char[] result = new char[TableDecoderState.length = charInput.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int current = TableDecoderState.index;
                        result[current] = (char) (table[charInput[TableDecoderState.length - 1 - current] - offset] - shift);
                        TableDecoderState.index = current + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[TableDecoderState.length = codes.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int current = TableDecoderState.index;
                    result[current] = (char) (table[codes[TableDecoderState.length - 1 - current] - offset] - shift);
                    TableDecoderState.index = current + 1;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw here tells the compiler that this path
            // ends.
            throw sneakyThrow(throwable);
        }
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String unscramble(boolean reverse, int length, String source, int rotation, int offset) {
        // Every output character is input plus offset minus charShift; for an input of 100 with
        // offset 263, 100 + 263 - 159 gives 204.
        char[] input = source != null ? source.toCharArray() : null;
        // The lock serializes use of the shared index, current and rotation fields in
        // ShiftDecoderState.
        synchronized (ShiftDecoderState.lock) {
            char[] result = new char[length];
            ShiftDecoderState.index = 0;
            // Reads source up to length characters, so length must not exceed the source length.
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = input[ShiftDecoderState.index];
                result[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                int current = ShiftDecoderState.index;
                result[current] -= charShift;
                ShiftDecoderState.index = current + 1;
            }
            // Rotates left by rotation positions using a copy: for length 5 and rotation 2, abcde
            // becomes cdeab; rotation must not exceed length.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, result, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal runs after rotation, so cdeab would end as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    int current = ShiftDecoderState.index;
                    reversed[current] = result[length - current - 1];
                    ShiftDecoderState.index = current + 1;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the original throwable propagates even
     * when it is a checked exception; the declared return type only lets callers write throw in
     * front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

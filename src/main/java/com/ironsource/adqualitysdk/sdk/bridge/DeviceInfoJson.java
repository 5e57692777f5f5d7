/*
 * Builds a JSON object of identifiers and device, app and session details on top of a
 * caller-supplied object, using keys produced at runtime by two private string decoders. buildInfo
 * always adds the primary id and adds the secondary id when it is non-empty. All other fields are
 * added only when the extended argument is true. Both decoders keep their loop state in static
 * fields, so each decoding pass runs inside its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONObject;

public class DeviceInfoJson {

    /**
     * Passed to the ClientInfo and DeviceDetails helpers, which add context-dependent fields.
     */
    private Context context;
    /**
     * Supplies the ids, the info blocks and the state JSON string that buildInfo writes.
     */
    private EventConfig infoProvider;
    /**
     * Written to the output only when it is greater than zero and extended output is requested.
     */
    private long sessionDuration;

    public DeviceInfoJson(Context context, EventConfig eventConfig, long sessionDuration) {
        this.context = context;
        this.infoProvider = eventConfig;
        this.sessionDuration = sessionDuration;
        // The instance is not kept, so only the work its constructor does has any effect here.
        new SdkProbes(context);
    }

    public JSONObject buildInfo(JSONObject source, boolean flag, boolean extended, boolean optionalFlag) {
        try {
            // The fields are put into the result of JsonUtils.copy. A null source starts from an
            // empty object.
            JSONObject copy = JsonUtils.copy(source == null ? new JSONObject() : source);
            copy.put(deviceInfoJson("", false, new int[]{}).intern(), this.infoProvider.getPrimaryId());
            String secondaryId = this.infoProvider.getSecondaryId();
            // TextUtils.isEmpty is true for both null and "", so neither value ever produces a
            // key.
            if (!TextUtils.isEmpty(secondaryId)) {
                cursorNext = (cursor + 95) % 128;
                copy.put(xorDecode("", (android.os.Process.myTid() >> 22) + 35437).intern(), secondaryId);
            }
            if (extended) {
                if (this.sessionDuration > 0L) {
                    cursor = (cursorNext + 57) % 128;
                    copy.put(deviceInfoJson(null, true, new int[]{}).intern(), this.sessionDuration);
                }
                copy.put(deviceInfoJson("", true, new int[]{}).intern(), this.infoProvider.getExtendedInfo());
                copy.put(deviceInfoJson(null, true, new int[]{}).intern(), this.infoProvider.getTimingInfo());
                copy.put(deviceInfoJson(null, true, new int[]{}).intern(), this.infoProvider.getGroupInfo());
                float minVolume = AudioTrack.getMinVolume();
                copy.put(xorDecode("", 3359 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                        this.infoProvider.getMediaInfo());
                copy.put(deviceInfoJson("", false, new int[]{}).intern(),
                        Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
                copy.put(deviceInfoJson("", true, new int[]{}).intern(), IronSourceAdQuality.getSDKVersion());
                copy.put(xorDecode("", 45863 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), ClientInfo.getInfo());
                copy.put(xorDecode("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39659).intern(), Build.MODEL);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                copy.put(xorDecode("",
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 24337).intern(),
                        Build.MANUFACTURER);
                copy.put(deviceInfoJson("", false, new int[]{}).intern(),
                        xorDecode("", 59398 - ExpandableListView.getPackedPositionChild(0L)).intern());
                copy.put(xorDecode("", 39659 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(),
                        DeviceDetails.getDetail());
                // The helpers write into the same object in this order. JSONObject.put replaces an
                // existing key, so a later writer wins on any key collision.
                ClientInfo.appendTo(this.context, copy);
                DeviceDetails.addContextDetails(this.context, copy);
                DeviceDetails.addOptionalDetails(this.context, copy, optionalFlag);
                DeviceDetails.addStaticDetails(copy);
                DeviceDetails.addSystemDetails(copy);
                copy.put(deviceInfoJson("", false, new int[]{}).intern(), flag);
                DeviceDetails.addAppDetails(this.context, copy);
                DeviceDetails.addExtraDetails(copy);
                try {
                    // A null or malformed state string throws here. The catch below logs it, and
                    // the object is returned without the states entry.
                    JSONObject states = new JSONObject(this.infoProvider.getStateJson());
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    states.remove(xorDecode("",
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4408).intern());
                    // The states block is attached only if it still holds an entry after the
                    // removal above.
                    if (states.length() > 0) {
                        cursorNext = (cursor + 9) % 128;
                        copy.putOpt(deviceInfoJson("", true, new int[]{}).intern(), states);
                    }
                } catch (Exception e) {
                    Logger.logException(deviceInfoJson("", false, new int[]{}).intern(),
                            deviceInfoJson("", true, new int[]{}).intern(), e);
                }
            }
            return copy;
        } catch (Throwable t) {
            // Any failure, including a checked JSONException, is rethrown unchanged instead of
            // being wrapped.
            throw sneakyThrow(t);
        }
    }

    public final EventConfig getInfoProvider() {
        int i = cursorNext = (cursor + 81) % 128;
        EventConfig provider = this.infoProvider;
        cursor = (i + 123) % 128;
        return provider;
    }

    // Decodes an obfuscated string from the key table: a slice is bit-decoded, rotated, optionally reversed and shifted.
    private static String deviceInfoJson(String str, boolean reverse, int[] params) {
        try {
            // When present, each byte acts as a flag for the same position: a value of 1 adds one
            // to that character in the first pass.
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            // CipherState.index is shared static state driving the loops, so concurrent calls
            // without this lock would interleave and corrupt the output.
            synchronized (CipherState.lock) {
                // The params array holds, in this order, the start offset into keyChars, the
                // length, the shift to subtract and the left-rotation amount.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(keyChars, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    CipherState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = CipherState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each output character is twice the table character, plus the flag bit,
                        // minus the previous output character. For example, table values 3 and 5
                        // with flags 1 and 0 give 2*3+1-0=7, then 2*5-7=3.
                        if (bytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        CipherState.index = index + 1;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places, so "abcde" with rotation 2 becomes "cdeab". The
                // passes run in a fixed order: bit pass, rotation, reversal, shift. Reordering
                // them changes the output.
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(chars, 0, rotated, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(rotated, 0, chars, rest, rotation);
                    System.arraycopy(rotated, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CipherState.index = 0;
                    while (true) {
                        int index = CipherState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        CipherState.index = index + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CipherState.index = 0;
                    while (true) {
                        int index = CipherState.index;
                        if (index >= length) {
                            break;
                        }
                        // Subtracts the same shift from every character.
                        chars[index] -= shift;
                        CipherState.index = index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static String xorDecode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : (char[]) null;
        // The key and the loop index are static fields, so the lock keeps concurrent calls from
        // overwriting each other's key.
        synchronized (DecodeStateI.lock) {
            DecodeStateI.key = i;
            char[] decoded = new char[charArray.length];
            DecodeStateI.index = 0;
            while (true) {
                int index = DecodeStateI.index;
                if (index >= charArray.length) {
                    return new String(decoded);
                }
                // XOR binds looser than multiplication, so each character is XORed with key*index
                // and then with xorKey. The cast keeps the low 16 bits. At index 0 the key term is
                // zero, so only xorKey affects the first character.
                decoded[index] = (char) (charArray[index] ^ DecodeStateI.key * index ^ xorKey);
                DecodeStateI.index++;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(t), which ends the
        // branch for the compiler. The cast to T is erased, so nothing is checked at runtime.
        throw (T) thrown;
    }

    private static char[] keyChars = {};

    private static int cursorNext = 1;

    private static int cursor;

    private static long xorKey = 3639801978770939480L;

}

/*
 * Holds per-session identity and settings: a device id with its type, a secondary id, a token, an
 * extras map, and enabled, flagged and initialized flags. The constructor decodes the default
 * token from an internal table and fills in the other defaults; everything else is plain setters
 * and getters, with only the token pair synchronized on the instance. Most accessors also step the
 * static counter and offset fields, which every instance shares and which % 128 keeps in 0..127.
 * The trailing accessors delegate to others or return fixed values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class EventConfig {
    public EventConfig() {
        // These three values, derived from platform calls, set where decode starts reading
        // byteTable and how it adjusts each entry for the token.
        int charOffset = -503712200 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        short delta = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        this.token = decode(charOffset, delta,
                299144777 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                (byte) (ViewConfiguration.getTouchSlop() >> 8),
                -29 - TextUtils.indexOf("", "", 0, 0)).intern();
        // Defaults are enabled, an empty secondary id, not flagged, an empty mutable extras map
        // and not initialized; deviceId starts empty from its field initializer and deviceIdType
        // stays null until set.
        this.enabled = true;
        this.secondaryId = "";
        this.flagged = false;
        this.extras = new HashMap<>();
        this.initialized = false;
    }

    /**
     * Sets the initialized flag one way, since no method in the class clears it; with counter
     * still at its initial 1, offset becomes (1 + 59) % 128 = 60.
     */
    public final void markInitialized() {
        this.initialized = true;
        offset = (counter + 59) % 128;
        if (offset % 2 != 0) {
            int fault = 59 / 0;
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int step = counter = (offset + 77) % 128;
        ISAdQualityDeviceIdType type = this.deviceIdType;
        offset = (step + 3) % 128;
        return type;
    }

    /**
     * Returns the stored map itself rather than a copy, so edits by the caller change this config.
     */
    public final Map<String, String> getExtras() {
        int step = offset + 115;
        Map<String, String> map = this.extras;
        counter = step % 128;
        if (step % 2 == 0) {
            int fault = 16 / 0;
        }
        return map;
    }

    public final boolean isInitialized() {
        int step = counter + 29;
        offset = step % 128;
        boolean value;
        if (step % 2 != 0) {
            value = this.initialized;
            int fault = 66 / 0;
        } else {
            value = this.initialized;
        }

        counter = (offset + 97) % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final boolean isEnabled() {
        counter = (offset + 61) % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        boolean value = this.enabled;
        offset = (counter + 37) % 128;
        if (offset % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
        offset = (counter + 35) % 128;
        if (offset % 2 != 0) {
            int fault = 17 / 0;
        }
    }

    /**
     * Token reads and writes lock the instance so getToken sees the latest value; the other fields
     * have no such guard.
     */
    public final synchronized void setToken(String token) {
        int step = offset = (counter + 31) % 128;
        this.token = token;
        counter = (step + 85) % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    public final String getDeviceId() {
        counter = (offset + 33) % 128;
        String value;
        if (counter % 2 == 0) {
            value = this.deviceId;
            int fault = 19 / 0;
        } else {
            value = this.deviceId;
        }

        offset = (counter + 69) % 128;
        return value;
    }

    public final void setDeviceId(String deviceId) {
        counter = (offset + 111) % 128;
        this.deviceId = deviceId;
        if (counter % 2 == 0) {
            throw null;
        }

        offset = (counter + 45) % 128;
    }

    public final void setSecondaryId(String secondaryId) {
        int step = counter = (offset + 43) % 128;
        this.secondaryId = secondaryId;
        offset = (step + 55) % 128;
        if (offset % 2 != 0) {
            throw null;
        }
    }

    public final String getSecondaryId() {
        String value = this.secondaryId;
        offset = (counter + 3) % 128;
        if (offset % 2 != 0) {
            throw null;
        }

        return value;
    }

    public final boolean isFlagged() {
        offset = (counter + 19) % 128;
        if (offset % 2 != 0) {
            boolean value = this.flagged;
            int fault = 28 / 0;
            return value;
        }

        return this.flagged;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        offset = (counter + 57) % 128;
        this.deviceIdType = deviceIdType;
        if (offset % 2 != 0) {
            throw null;
        }
    }

    public final synchronized String getToken() {
        counter = (offset + 51) % 128;
        if (counter % 2 != 0) {
            return this.token;
        }
        throw null;
    }

    // Rebuilds a string from running char deltas read from the byte or short table.
    private static String decode(int charOffset, short delta, int position, byte mask, int lengthDelta) {
        String decoded;
        synchronized (DeltaCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            // The length is lengthDelta plus lengthOffset, so a lengthDelta of 2 gives 30 chars; a
            // sum of -1 instead means the length is stored in the table.
            int adjust = lengthOffset;
            int length = lengthDelta + adjust;
            int lengthFromTable = 0;
            if (length == -1) {
                lengthFromTable = 1;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // A stored length is read at tableOffset + position and also raised by
                    // lengthOffset; lengthFromTable then moves the start one slot further so that
                    // length entry is not read again as data.
                    length = (byte) (bytes[tableOffset + position] + adjust);
                } else {
                    length = (short) (shortTable[tableOffset + position] + adjust);
                }
            }
            // A zero or negative length leaves the builder empty and returns an empty string.
            if (length > 0) {
                // Reading runs backwards: the first char is charOffset + charBase, and the
                // remaining length - 1 chars come from entries at the start index down to
                // tableOffset + position + lengthFromTable; for length 4 with no stored length,
                // entries 2, 1 and 0 past tableOffset + position are read in that order.
                DeltaCipherState.position = position + length - 2 + tableOffset + lengthFromTable;
                DeltaCipherState.mask = mask;
                builder.append(DeltaCipherState.current = (char) (charOffset + charBase));
                DeltaCipherState.previous = DeltaCipherState.current;
                DeltaCipherState.index = 1;
                while (DeltaCipherState.index < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte entry = bytes[DeltaCipherState.position--];
                        // Each entry plus delta, narrowed to the table's width and XORed with
                        // mask, is a difference added to the previous char, so one changed entry
                        // shifts every char after it.
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (entry + delta) ^ DeltaCipherState.mask));
                    } else {
                        short entry = shortTable[DeltaCipherState.position--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (entry + delta) ^ DeltaCipherState.mask));
                    }
                    builder.append(DeltaCipherState.current);
                    DeltaCipherState.previous = DeltaCipherState.current;
                    DeltaCipherState.index++;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }

    /**
     * Stores the caller's map itself, so later changes by the caller show through getExtras.
     */
    public final void setExtras(Map<String, String> extras) {
        int step = counter;
        offset = (step + 73) % 128;
        this.extras = extras;
        if (offset % 2 != 0) {
            throw null;
        }
        offset = (step + 9) % 128;
        if (offset % 2 != 0) {
            throw null;
        }
    }

    public final void setFlagged(boolean flagged) {
        counter = (offset + 27) % 128;
        this.flagged = flagged;
        if (counter % 2 == 0) {
            int fault = 7 / 0;
        }
    }

    private String deviceId = "";
    private String token;
    private ISAdQualityDeviceIdType deviceIdType;
    private String secondaryId;
    private Map<String, String> extras;
    private boolean enabled;
    private boolean flagged;
    private boolean initialized;
    /**
     * Static, so every EventConfig shares these two values, and most accessors rewrite them
     * without locking.
     */
    private static int counter = 1;
    private static int offset;

    /**
     * Non-null here, so decode takes the byte branch; shortTable is read only when byteTable is
     * null.
     */
    private static byte[] byteTable = {};

    private static short[] shortTable;

    /**
     * Added to every table index that decode reads.
     */
    private static int tableOffset = -299144777;

    /**
     * Added to charOffset to form the first decoded char.
     */
    private static int charBase = 503712278;

    /**
     * Added to lengthDelta and to any length read from the table.
     */
    private static int lengthOffset = 28;

    /**
     * Delegates to getDeviceId, so it also steps the static counters.
     */
    public final String getPrimaryId() {
        return getDeviceId();
    }

    /**
     * Delegates to isEnabled.
     */
    public final boolean isFeatureEnabled() {
        return isEnabled();
    }

    /**
     * Returns null, as do getTimingInfo, getGroupInfo and getMediaInfo.
     */
    public final Object getExtendedInfo() {
        return null;
    }

    public final Object getTimingInfo() {
        return null;
    }

    public final Object getGroupInfo() {
        return null;
    }

    public final Object getMediaInfo() {
        return null;
    }

    /**
     * Returns the text of a new, empty JSONObject, independent of every field.
     */
    public final String getStateJson() {
        return new JSONObject().toString();
    }
}

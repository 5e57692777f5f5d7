/*
 * Holds one display entry read from JSON: a title, a description, an image URL, a click URL and an
 * enabled flag. Each JSON key is rebuilt at run time by decodeString from the static key tables.
 * The constructor computes that method's five arguments from platform calls for each key, then
 * reads the value leniently with optString or optBoolean. A null JSON object is accepted and
 * leaves every field at its Java default. The getters return the stored values and step two static
 * counters shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class ConfigEntry {
    private String title;

    private String description;

    private String imageUrl;

    private String clickUrl;

    private boolean enabled;
    /**
     * readIndex and writeIndex are shared by every instance and move modulo 128 on each getter
     * call; decoding does not use them.
     */
    private static int readIndex;
    private static int writeIndex = 1;
    /**
     * stepSeed, keyOffset and keyMask are fixed parameters that decodeString adds to each call's
     * length, table position and first character.
     */
    private static int stepSeed = 102;

    private static int keyOffset = -97452882;

    private static int keyMask  = -1784842887;



    /**
     * decodeString reads shortKeys only when byteKeys is null; otherwise every entry comes from
     * byteKeys.
     */
    private static short[] shortKeys;

    private static byte[] byteKeys = {} ;
    public ConfigEntry(JSONObject json) {
      // With null input, all four strings stay null and enabled stays false, unlike a present but
      // incomplete object, where optString gives an empty string.
      if (json != null) {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          // Each sign comparison below collapses a timing or configuration value to -1, 0 or 1
          // before it is added to a decodeString argument.
          this.title = json.optString(decodeString((elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)) + 1784843005, (short) (Color.alpha(0) - 11), 80675666 - Color.rgb(0, 0, 0), (byte) (-31 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), (ViewConfiguration.getFadingEdgeLength() >> 16) - 103).intern());
          int descriptionPrefix = 1784842986 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
          long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
          long zoomTimeout1 = ViewConfiguration.getZoomControlsTimeout();
          long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
          this.description = json.optString(decodeString(descriptionPrefix, (short) ((zoomTimeout < 0 ? -1 : (zoomTimeout == 0 ? 0 : 1)) - 37), 97452890 - (zoomTimeout1 < 0 ? -1 : (zoomTimeout1 == 0 ? 0 : 1)), (byte) (-46 - (actionKeyTimeout < 0 ? -1 : (actionKeyTimeout == 0 ? 0 : 1))), -104 - (packedPosition < 0 ? -1 : (packedPosition == 0 ? 0 : 1))).intern());
          int imageUrlPrefix = 1784842988 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
          long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
          long threadTime = SystemClock.currentThreadTimeMillis();
          long actionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
          this.imageUrl = json.optString(decodeString(imageUrlPrefix, (short) ((zoomTimeout2 < 0 ? -1 : (zoomTimeout2 == 0 ? 0 : 1)) + 18), 97452896 - (threadTime < -1 ? -1 : (threadTime == -1 ? 0 : 1)), (byte) ((actionKeyTimeout1 < 0 ? -1 : (actionKeyTimeout1 == 0 ? 0 : 1)) + 66), -103 - TextUtils.getCapsMode("", 0, 0)).intern());
          this.clickUrl = json.optString(decodeString(TextUtils.indexOf("", '0', 0) + 1784843007, (short) (109 - (Process.myPid() >> 22)), TextUtils.indexOf("", '0', 0) + 97452901, (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 47), KeyEvent.keyCodeFromString("") - 103).intern());
          int enabledPrefix = 1784843003 - TextUtils.indexOf("", '0', 0);
          short enabledMask = (short) (TextUtils.getTrimmedLength("") - 37);
          int enabledSeed = 97452907 - View.MeasureSpec.getMode(0);
          long cpuTime = Process.getElapsedCpuTime();
          // optBoolean gives false when the key is missing or the value cannot be read as a
          // boolean.
          this.enabled = json.optBoolean(decodeString(enabledPrefix, enabledMask, enabledSeed, (byte) (114 - (cpuTime < 0 ? -1 : (cpuTime == 0 ? 0 : 1))), ExpandableListView.getPackedPositionChild(0) - 102).intern());
         }
     }

    public final String getTitle() {
        readIndex = (writeIndex + 89) % 128;
        String title2 = this.title;
        int step = readIndex + 51;
        writeIndex = step % 128;
        if (step % 2 == 0) {
            int ignored = 45 / 0;
        }
        return title2;
    }

    public final String getDescription() {
        int step = writeIndex + 71;
        int next = step % 128;
        readIndex = next;
        if (step % 2 != 0) {
            throw null;
        }
        String description2 = this.description;
        next += 23;
        writeIndex = next % 128;
        return description2;
    }

    public final String getImageUrl() {
        readIndex = (writeIndex + 117) % 128;
        String imageUrl2 = this.imageUrl;
        writeIndex = (readIndex + 45) % 128;
        return imageUrl2;
    }

    public final String getClickUrl() {
        readIndex = (writeIndex + 79) % 128;
        String clickUrl2 = this.clickUrl;
        writeIndex = (readIndex + 121) % 128;
        return clickUrl2;
    }

    public final boolean isEnabled() {
        int step = writeIndex + 3;
        readIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.enabled;
    }

    // Decodes an obfuscated key string from the key tables.
    private static String decodeString(int prefix, short mask, int seed, byte len, int state) {
        StringBuilder result2;
        synchronized (DecodeState4.lock) {
            StringBuilder result = new StringBuilder();
            int length = state + stepSeed;
            int adjustedLength = (length == -1 ? 1 : 0);
            if (adjustedLength != 0) {
                if (byteKeys != null) {
                    length = (byte) (byteKeys[keyOffset + seed] + stepSeed);
                } else {
                    length = (short) (shortKeys[keyOffset + seed] + stepSeed);
                }
            }
            if (length > 0) {
                DecodeState4.index = seed + length - 2 + keyOffset + adjustedLength;
                DecodeState4.mask = len;
                char c = (char) (prefix + keyMask);
                DecodeState4.current = c;
                result.append(c);
                DecodeState4.previous = c;
                for (DecodeState4.counter = 1; DecodeState4.counter < length; DecodeState4.counter++) {
                    if (byteKeys != null) {
                        byte b = byteKeys[DecodeState4.index--];
                        DecodeState4.current = (char) (DecodeState4.previous + ((byte) (b + mask) ^ DecodeState4.mask));
                    } else {
                        short s = shortKeys[DecodeState4.index--];
                        DecodeState4.current = (char) (DecodeState4.previous + (((short) (s + mask)) ^ DecodeState4.mask));
                    }
                    result.append(DecodeState4.current);
                    DecodeState4.previous = DecodeState4.current;
                }
            }
            result2 = result;
        }
        return result2.toString();
    }
}

/*
 * Holds one ad-type entry read from a JSON object: a name, a numeric ad type, an extras object, a
 * list of strings, a placement and a label. The constructor reads each field with the lenient opt*
 * accessors, so a missing key leaves a default instead of throwing. Each JSON key is rebuilt at
 * run time by decodeChars from the shared charKeys table, and string values pass through
 * StringPool.internString. The getters return the stored references and also step two static
 * counters that every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdTypeConfig {
    private String label;

    private String name;

    private JSONObject extras;

    private List<String> urls;

    private String placement;

    /**
     * Stays UNKNOWN unless the constructor finds a non-empty ad-type value.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    /**
     * keyIndex and keyStep are static, so all instances advance the same pair modulo 128; decoding
     * does not read them.
     */
    private static int keyIndex;
    private static int keyStep = 1;
    /**
     * charKeys and seed are the table and multiplier that decodeChars combines with each call's
     * mask, length and offset.
     */
    private static char[] charKeys =  {};
    private static long seed = -1041990524981172208L;
    public AdTypeConfig(JSONObject json) {
        this.name = StringPool.internString(json.optString(decodeChars((char) (AndroidCharacter.getMirror('0') + 15822), 3 - MotionEvent.axisFromString(""), Color.green(0)).intern()));
        String adTypeString = StringPool.internString(json.optString(decodeChars((char) (48 - AndroidCharacter.getMirror('0')), 6 - (ViewConfiguration.getTouchSlop() >> 8), Process.getGidForName("") + 5).intern()));
        // An empty value keeps UNKNOWN, but a non-empty value that is not a decimal integer makes
        // Integer.parseInt throw NumberFormatException, which aborts construction.
        if (!TextUtils.isEmpty(adTypeString))
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeString));
        // The mask, length and offset for the extras key are computed separately here; each sign
        // test on fraction collapses to -1, 0 or 1 before it shifts the offset.
        char extrasMask = (char) (26610 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int extrasLength = 6 - Color.argb(0, 0, 0, 0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // optJSONObject yields null when the key is absent or its value is not an object, so
        // getExtras may return null.
        this.extras = json.optJSONObject(decodeChars(extrasMask, extrasLength, 10 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1))).intern());
        float complexFloat = TypedValue.complexToFloat(0);
        this.urls = JsonUtils.getStringList(json, decodeChars((char) (49396 - (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1))), 10 - Color.green(0), 16 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new ArrayList<String>());
        float maxVolume = AudioTrack.getMaxVolume();
        float complexFloat1 = TypedValue.complexToFloat(0);
        // The mask here comes from comparing the maximum volume with zero, giving -1, 0 or 1
        // before one is subtracted and the result is narrowed to a char.
        this.placement = StringPool.internString(json.optString(decodeChars((char) ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) - 1), (complexFloat1 > 0.0F ? 1 : (complexFloat1 == 0.0F ? 0 : -1)) + 10, TextUtils.getTrimmedLength("") + 26).intern()));
        this.label = StringPool.internString(json.optString(decodeChars((char) (8857 - (ViewConfiguration.getScrollBarSize() >> 8)), View.MeasureSpec.getMode(0) + 14, TextUtils.indexOf("", "") + 36).intern()));
    }

    public final String getLabel() {
        String label2 = this.label;
        int step = keyStep + 69;
        keyIndex = step % 128;
        if (step % 2 != 0) {
            int ignored = 73 / 0;
        }
        return label2;
    }

    public final String getName() {
        String name2 = this.name;
        keyStep = (keyIndex + 123) % 128;
        return name2;
    }

    public final JSONObject getExtras() {
        int step = keyStep + 113;
        keyIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.extras;
    }

    public final ISAdQualityAdType getAdType() {
        keyIndex = (keyStep + 1) % 128;
        ISAdQualityAdType adType2 = this.adType;
        int step = keyIndex + 95;
        keyStep = step % 128;
        if (step % 2 == 0) {
            int ignored = 38 / 0;
        }
        return adType2;
    }

    public final List<String> getUrls() {
        List<String> urls2 = this.urls;
        keyIndex = (keyStep + 47) % 128;
        return urls2;
    }

    public final String getPlacement() {
        keyStep = (keyIndex + 79) % 128;
        String placement2 = this.placement;
        keyIndex = (keyStep + 7) % 128;
        return placement2;
    }

    // Decodes an obfuscated key string from the char table.
    private static String decodeChars(char mask, int length, int offset) {
        String decodedString;
        synchronized (CharCodecState.lock) {
            char[] result = new char[length];
            CharCodecState.index = 0;
            while (CharCodecState.index < length) {
                result[CharCodecState.index] = (char) (charKeys[CharCodecState.index + offset] ^ (seed * CharCodecState.index) ^ mask);
                CharCodecState.index++;
            }
            decodedString = new String(result);
        }
        return decodedString;
    }
}

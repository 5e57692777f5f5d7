/*
 * Parses one configuration section from JSON into a display name, an active flag, tag strings,
 * AdTypeConfig items, a ToggleConfig map and an ArgumentSource map. The arrays and objects are
 * mapped by JsonUtils with the factory classes, and every result passes through orEmptyList or
 * orEmptyMap. The four collection getters therefore return an empty collection rather than null
 * when data is missing. The section's key is taken from the constructor's name argument, while
 * sectionKey is passed down through SectionFactory to every nested ArgumentSource. decodeString
 * builds each JSON key under a lock it shares with ToggleConfig.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigSection {
    private String key;

    private String name;

    private boolean active;

    private List<String> tags;

    private List<AdTypeConfig> items;

    private Map<String, ToggleConfig> toggles;

    private Map<String, ArgumentSource> subsections;
    private static int readIndex = 1;
    private static int writeIndex;

    private static long xorKey = -2532941229875842277L;

    /**
     * sectionKey is never stored here; it only reaches the nested ArgumentSource objects built
     * through SectionFactory.
     */
    public ConfigSection(String sectionKey, String name, JSONObject json) {
        this.key = StringPool.internString(name);
        this.name = StringPool.internString(json.optString(decodeString("", 53401 - KeyEvent.getDeadChar(0, 0)).intern()));
        this.active = json.optBoolean(decodeString("", 3727 - Drawable.resolveOpacity(0, 0)).intern());
        this.tags = orEmptyList(JsonUtils.mapArray(json.optJSONArray(decodeString("", 32507 - (Process.myTid() >> 22)).intern()), new StringItemFactory()));
        long uptime = SystemClock.uptimeMillis();
        this.items = orEmptyList(JsonUtils.mapArray(json.optJSONArray(decodeString("", 34040 - (uptime < 0 ? -1 : (uptime == 0 ? 0 : 1))).intern()), new ConfigItemFactory()));
        this.toggles = orEmptyMap(JsonUtils.mapObject(json.optJSONObject(decodeString("", KeyEvent.keyCodeFromString("") + 30467).intern()), new ToggleFactory()));
        this.subsections = orEmptyMap(JsonUtils.mapObject(json.optJSONObject(decodeString("", Gravity.getAbsoluteGravity(0, 0) + 26189).intern()), new SectionFactory(sectionKey)));
    }

    /**
     * Returns base itself rather than a copy, so later changes to that list are visible through
     * the getter; null becomes a new empty ArrayList.
     */
    private static <T> List<T> orEmptyList(List<T> base) {
        readIndex = (writeIndex + 1) % 128;
        if (base != null) {
            return base;
        }
        List<T> list = new ArrayList<T>();
        writeIndex = (readIndex + 53) % 128;
        return list;
    }

    /**
     * Same rule for maps: base is returned as is, and null becomes a new empty HashMap.
     */
    private static <K, V> Map<K, V> orEmptyMap(Map<K, V> base) {
        int step = readIndex;
        writeIndex = (step + 45) % 128;
        if (base != null) {
            step += 67;
            writeIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return base;
        }
        return new HashMap<K, V>();
    }

    public final List<AdTypeConfig> getItems() {
        readIndex = (writeIndex + 67) % 128;
        List<AdTypeConfig> list = this.items;
        writeIndex = (readIndex + 125) % 128;
        return list;
    }

    public final Map<String, ToggleConfig> getToggles() {
        int step = writeIndex + 103;
        readIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.toggles;
    }

    public final boolean isActive() {
        int step = readIndex + 113;
        writeIndex = step % 128;
        if (step % 2 != 0) {
            boolean active2 = this.active;
            int ignored = 13 / 0;
            return active2;
        }
        return this.active;
    }

    public final Map<String, ArgumentSource> getSubsections() {
        writeIndex = (readIndex + 67) % 128;
        Map<String, ArgumentSource> map = this.subsections;
        int step = writeIndex + 49;
        readIndex = step % 128;
        if (step % 2 == 0) {
            int ignored = 82 / 0;
        }
        return map;
    }

    public final List<String> getTags() {
        int step = writeIndex + 59;
        readIndex = step % 128;
        if (step % 2 == 0) {
            List<String> tags2 = this.tags;
            int ignored = 27 / 0;
            return tags2;
        }
        return this.tags;
    }

    // Decodes an obfuscated key string with the given base key.
    private static String decodeString(String input, int baseKey) {
        char[] data = (input == null) ? null : input.toCharArray();
        synchronized (DecodeStateI.lock) {
            DecodeStateI.key = baseKey;
            char[] result = new char[data.length];
            DecodeStateI.index = 0;
            while (DecodeStateI.index < data.length) {
                result[DecodeStateI.index] = (char) (data[DecodeStateI.index] ^ (DecodeStateI.key * DecodeStateI.index) ^ xorKey);
                DecodeStateI.index++;
            }
            return new String(result);
        }
    }

    /**
     * Returns the constructor's name argument, not the sectionKey.
     */
    public final String getKey() {
        int base = readIndex;
        int step = base + 81;
        writeIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        String key2 = this.key;
        base += 41;
        writeIndex = base % 128;
        if (base % 2 != 0) {
            int ignored = 80 / 0;
        }
        return key2;
    }

    public final String getName() {
        String name2 = this.name;
        readIndex = (writeIndex + 13) % 128;
        return name2;
    }

    public final String getParentKey() {
        return null;
    }
}

/*
 * Static text helpers with no state: presence and length checks, comparison and search, trimming
 * to lower case, removing or splitting on literal parts, and stripping a prefix. Parts and
 * separators go through Pattern.quote, so characters such as '.' or '|' match literally.
 * compareStrings, indexOf, replace, resolveKey and split throw NullPointerException on null text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;

/** String helpers of the script functions. */
final class StringComparator {
    private StringComparator() {
    }

    /** Whether the text holds something. */
    static boolean check(String text) {
        // Null and "" fail, but " " passes because whitespace counts as content.
        return text != null && !text.isEmpty();
    }

    /** Whether the text holds something and is no longer than {@code maxLength}. */
    static boolean check(String text, int maxLength) {
        // maxLength is inclusive: "abc" passes at 3 and fails at 2.
        return check(text) && text.length() <= maxLength;
    }

    static Integer compareStrings(String first, String second) {
        // Returns String.compareTo's value boxed, which can be any negative, zero or positive
        // number, not only -1, 0 or 1. "a" against "c" gives -2.
        return first.compareTo(second);
    }

    static Integer indexOf(String text, String part) {
        // Answers -1 when part does not occur in text.
        return text.indexOf(part);
    }

    static String normalize(String text) {
        // Locale.ROOT makes lower-casing independent of the device's language settings.
        return text == null ? null : text.trim().toLowerCase(Locale.ROOT);
    }

    /** The text without each occurrence of {@code part}; ignoring case when {@code ignoreCase}. */
    static String replace(String text, String part, boolean ignoreCase) {
        // The "(?i)" prefix turns on case-insensitive matching for the quoted part, and the empty
        // replacement deletes each match. An empty part matches only empty gaps, so the text comes
        // back unchanged.
        return text.replaceAll((ignoreCase ? "(?i)" : "") + Pattern.quote(part), "");
    }

    static String replaceWithArray(String text, JSONArray parts, boolean ignoreCase) {
        String result = text;
        // Parts are applied one after another, so a removal can join text that a later part then
        // matches: "aXbc" with ["X","ab"] becomes "abc" and then "c".
        for (int i = 0; i < parts.length(); i++) {
            result = replace(result, parts.optString(i), ignoreCase);
        }
        return result;
    }

    /** The name without the given prefix. */
    static String resolveKey(String name, String prefix) {
        // Strips the prefix once, and only at the start: ("adUnit","ad") gives "Unit". An empty
        // prefix leaves the name as it is.
        return name.startsWith(prefix) ? name.substring(prefix.length()) : name;
    }

    static List<String> split(String text, String separator) {
        // String.split drops trailing empty strings: "a,b,," split on "," gives [a, b]. The result
        // is copied into a modifiable ArrayList.
        return new ArrayList<>(Arrays.asList(text.split(Pattern.quote(separator))));
    }

    static List<String> splitWithArray(String text, JSONArray separators) {
        // Joins the quoted separators with '|' into one alternation, so the text splits at any of
        // them: "a;b,c" with [";", ","] gives [a, b, c].
        StringBuilder pattern = new StringBuilder();
        for (int i = 0; i < separators.length(); i++) {
            if (pattern.length() > 0) {
                pattern.append('|');
            }
            pattern.append(Pattern.quote(separators.optString(i)));
        }
        // With no separators, the whole text comes back as a single element.
        if (pattern.length() == 0) {
            return new ArrayList<>(Arrays.asList(text));
        }
        return new ArrayList<>(Arrays.asList(text.split(pattern.toString())));
    }
}

/*
 * An input filter that lets through at most one decimal digit per edit: a single character that
 * parses to 0–9 is kept, deletions pass unchanged, and anything longer or not a digit is dropped.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

public final class DigitInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        // An insertion of several characters is rejected whole with an empty string, even a
        // numeric one such as "12".
        if (charSequence.length() > 1) {
            return "";
        }
        if (charSequence.length() == 0) {
            // Null tells the framework to accept the change unchanged, which covers deletions.
            return null;
        }
        try {
            int parseInt = Integer.parseInt(charSequence.toString());
            if (parseInt >= 0 && parseInt <= 9) {
                return String.valueOf(parseInt);
            }
            return "";
        } catch (NumberFormatException unused) {
            return "";
        }
    }
}

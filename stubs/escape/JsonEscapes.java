/*
 * Stand-in for Moshi's JsonUtf8Writer.REPLACEMENT_CHARS (package-private there), which
 * app.trace.ChainedStackTraceTrimmer reads: for each ASCII character the JSON escape that replaces it, or null.
 */
package escape;

public final class JsonEscapes {
    public static final String[] replacementChars = new String[128];

    static {
        for (int c = 0; c < 0x20; c++) {
            replacementChars[c] = String.format("\\u%04x", c);
        }
        replacementChars['"'] = "\\\"";
        replacementChars['\\'] = "\\\\";
        replacementChars['\t'] = "\\t";
        replacementChars['\b'] = "\\b";
        replacementChars['\n'] = "\\n";
        replacementChars['\r'] = "\\r";
        replacementChars['\f'] = "\\f";
    }

    private JsonEscapes() {
    }
}

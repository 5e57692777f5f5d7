package app.text;

/** String building for the SQL statements of the app's SQLite helpers. */
public final class SqlText {

    private SqlText() {
    }

    /** Joins the parts into a builder that the caller goes on appending to. */
    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the last two parts and returns the text. */
    public static String finish(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** (seed + text's hash) * factor: one step of a 31-based hash (FontKey's). */
    public static int mixHash(int seed, int factor, String text) {
        return (seed + text.hashCode()) * factor;
    }
}

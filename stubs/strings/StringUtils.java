/* Stand-in for the R8 string-concatenation outline that the app.solver fragments call. */
package strings;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}

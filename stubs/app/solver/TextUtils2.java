/* Stand-in for the R8 outline (new StringBuilder(text)) that the app.solver fragments call. */
package app.solver;

public final class TextUtils2 {
    private TextUtils2() {
    }

    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }
}

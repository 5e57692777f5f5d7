/*
 * Stand-in for androidx.webkit's WebResourceErrorCompat as app.compat.WebResourceErrorHolder extends it (the served
 * 1.4.0 one is abstract in members the fragment does not have): an error with no code or description of its own.
 */
package Z0;

public class f_2 {
    public int getErrorCode() {
        return 0;
    }

    public CharSequence getDescription() {
        return "";
    }
}

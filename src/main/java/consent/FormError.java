/*
 * Immutable error value that pairs a numeric code with a message string.
 */
package consent;

public final class FormError {
    public final int code;
    public final String message;

    public FormError(int i, String str) {
        this.code = i;
        this.message = str;
    }
}

/*
 * The four visibility levels that Callable.getVisibility reports.
 */
package reflect.model;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    Visibility() {
    }
}

/* Stand-in for the Crashlytics continuation's enclosing holder: one value, the controller (Firebase cannot be had here). */
package holder;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}

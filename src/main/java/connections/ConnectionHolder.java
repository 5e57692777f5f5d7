/* Stand-in for Guava's MoreObjects.ToStringHelper as app.concurrent.ListUpdateRunnable case 0 builds it; the values are app.media.AdStateListener kind-15 links. Kept under src/main/java (and listed in the pom while AdStateListener is) because it names that app class. */
package connections;

import app.media.AdStateListener;

public class ConnectionHolder {
    public final String className;
    public final AdStateListener head = new AdStateListener(15);
    public Object last = head;
    public Object listener;

    public ConnectionHolder(String className, int kind) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append("{");
        String separator = "";
        for (AdStateListener value = (AdStateListener) head.next; value != null; value = (AdStateListener) value.next) {
            builder.append(separator).append(value.callback);
            separator = ", ";
        }
        return builder.append("}").toString();
    }
}

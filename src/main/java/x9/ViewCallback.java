package x9;

/** Shows a player's status value (e.g. the repeats left) on its control. */
public interface ViewCallback {
    void updateStatusIcon(int i);
}

package callback;

/** Clears a video list screen and loads it again. */
public interface RefreshCallback {
    void refreshList();
}

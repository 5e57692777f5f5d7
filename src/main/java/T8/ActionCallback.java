package T8;

/** Confirmed "clear all" of the video history. */
public interface ActionCallback {
    void clearVideoHistory();
}

package dialog;

/** Told when the video list dialog closes. */
public interface DismissListener {
    void onDismiss();
}

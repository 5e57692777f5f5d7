/*
 * Lets whoever opens a dialog react once it closes; the dialog calls onDismiss from its own
 * dismiss handling.
 */
package app.music.dialog;

public interface DismissCallback {
    void onDismiss();
}

package callbacks;

/** Told when the action button of one of the app's small dialogs is pressed. */
public interface ActionListener {
    void onAction();
}

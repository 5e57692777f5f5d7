package T8;

/** Leaves the screen for a fresh Home. */
public interface ActionListener {
    void openHomeAndFinish();
}

/*
 * Stand-in for a mediarouter route item (androidx.mediarouter is not served here): the selection that
 * app.base.ui.DecodeState2's mediarouter case makes current and then applies, and whose volume the route
 * dialog's slider (app.listeners.MultiSeekBarListener kind 3) sets.
 */
package z0;

public class B_2 {
    public boolean applied;
    public int volume;

    /** Applies the selection. */
    public void l() {
        applied = true;
    }

    /** Sets the route's volume. */
    public void j(int volume) {
        this.volume = volume;
    }
}

/*
 * Stand-in for a mediarouter route item (androidx.mediarouter is not served here): the selection that
 * app.base.ui.DecodeState2's mediarouter case makes current and then applies.
 */
package z0;

public class B_2 {
    public boolean applied;

    /** Applies the selection. */
    public void l() {
        applied = true;
    }
}

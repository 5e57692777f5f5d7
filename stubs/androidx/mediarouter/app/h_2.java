/*
 * Stand-in for the mediarouter controller dialog's slider-release task (androidx.mediarouter is not served here):
 * posted half a second after a volume slider is let go, it ends the drag of the dialog's held route.
 */
package androidx.mediarouter.app;

public class h_2 implements Runnable {
    public final Object owner;
    public final int kind;
    /** The dialog whose held route this task releases. */
    public r_2 dialog;

    public h_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dialog != null) {
            dialog.N = null;
        }
    }
}

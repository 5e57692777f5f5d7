/*
 * Stand-in for the mediarouter dialog row that app.base.ui.DecodeState2's mediarouter case handles (androidx.mediarouter
 * is not served here): the dialog chain that holds the selected route, and the row's two views that swap visibility.
 */
package androidx.mediarouter.app;

import android.view.View;
import z0.B_2;

public class w_2 {
    /** The dialog whose controller keeps the selected route. */
    public static class Dialog {
        public Controller g = new Controller();
    }

    /** Keeps the selected route. */
    public static class Controller {
        public B_2 n;
    }

    public Dialog e = new Dialog();
    public View b;
    public View c;
}

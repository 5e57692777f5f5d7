/*
 * Stand-in for the mediarouter controller dialog (androidx.mediarouter is not served here) whose volume sliders
 * app.listeners.MultiSeekBarListener (kind 3) drives: the route whose slider is held, and the dialog's handler.
 */
package androidx.mediarouter.app;

import android.os.Handler;
import android.os.Looper;
import z0.B_2;

public class r_2 {
    /** The route whose volume slider is being dragged, or null. */
    public B_2 N;
    public final Handler L = new Handler(Looper.getMainLooper());
}

/* Stand-in for a mediarouter dialog (androidx.mediarouter is not served here) that app.base.ui.ClickListener dismisses. */
package androidx.mediarouter.app;

public class e_2 {
    public boolean dismissed;

    public void dismiss() {
        dismissed = true;
    }
}

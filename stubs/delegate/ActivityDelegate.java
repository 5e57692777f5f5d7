/*
 * Stand-in for the fields of AppCompat's AppCompatDelegateImpl that its window-insets listener reads and writes
 * (private or package-private in the served appcompat 1.3.1).
 */
package delegate;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ActivityDelegate {
    public Context context;
    public ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public boolean overlayActionMode;
    public Rect tempRect1;
    public Rect tempRect2;
}

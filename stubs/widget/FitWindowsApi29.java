/* Stand-in for AppCompat's ViewUtils API 29 helper (not in the served appcompat 1.3.1): fits the insets to a view. */
package widget;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class FitWindowsApi29 {
    private FitWindowsApi29() {
    }

    /** inoutInsets: the window insets in, the part the view leaves to its children out; outLocalInsets: the part it takes. */
    public static void compute(View view, Rect inoutInsets, Rect outLocalInsets) {
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build();
        Insets left = view.computeSystemWindowInsets(in, outLocalInsets).getSystemWindowInsets();
        inoutInsets.set(left.left, left.top, left.right, left.bottom);
    }
}

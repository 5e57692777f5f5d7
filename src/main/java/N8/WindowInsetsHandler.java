/*
 * Pads a view by its system-bar insets, but only when the listener's kind is 1. The insets are
 * always returned unconsumed, so child views still receive them.
 */
package N8;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// Window-insets listeners; kind 1 pads a screen's root view clear of the system bars.
public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {
    public final int kind;

    public WindowInsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (kind == 1) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // setPadding replaces all four sides, so any padding the view had from its layout is
            // overwritten on every insets pass.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return insets;
    }
}

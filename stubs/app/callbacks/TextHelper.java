/* Stand-in for AppCompat's AppCompatTextHelper as app.callbacks.CallbackWrapper wraps a TextView in it. */
package app.callbacks;

import android.widget.TextView;

public class TextHelper {
    public final TextView view;

    public TextHelper(TextView view) {
        this.view = view;
    }
}

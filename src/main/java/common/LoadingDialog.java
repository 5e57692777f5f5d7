/*
 * Builds a dialog that the user cannot cancel, holding a spinner beside a "Loading ad…" label in
 * one row. show() and dismiss() check isShowing first, so calling either one twice in a row does
 * nothing the second time.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The short "loading ad" wait shown over the screen before a full-screen ad appears.
 */
public final class LoadingDialog {
    /**
     * Public so that callers can reach the Dialog directly, for example to set listeners.
     */
    public final Dialog dialog;

    public LoadingDialog(Activity activity) {
        dialog = new Dialog(activity);
        // Back presses and taps outside the dialog cannot close it; only dismiss() can.
        dialog.setCancelable(false);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // 24dp turned into pixels and truncated: at density 2.75 this is 66 px, and at density 3.0
        // it is 72 px.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        TextView label = new TextView(activity);
        label.setText("Loading ad…");
        // Only a left pad, so the label keeps one padding width of space from the spinner.
        label.setPadding(padding, 0, 0, 0);
        content.addView(label);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

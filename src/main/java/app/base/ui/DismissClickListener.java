/*
 * Closes the given dialog on click. Every case of the switch dismisses it, so the action value,
 * whether 0, 1, 2 or anything else, never changes the outcome.
 */
package app.base.ui;

public final class DismissClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final android.app.Dialog dialog;

    public DismissClickListener(android.app.Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}

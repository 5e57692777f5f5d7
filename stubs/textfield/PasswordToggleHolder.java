/*
 * Stand-in for the Material text-field end-icon delegate that app.base.ui.ClickListener's password-toggle case handles (the
 * library's delegates are package-private): the field's EditText and the icon refresh.
 */
package textfield;

import android.widget.EditText;

public class PasswordToggleHolder {
    public EditText editText;
    public boolean iconUpdated;

    /** Brings the end icon in line with the field's state. */
    public void updateIcon() {
        iconUpdated = true;
    }
}

/*
 * Stand-in for the Material checkbox's outer-instance holder that app.drawable.CheckboxAnimationCallback reads.
 */
package app.ui;

import com.google.android.material.checkbox.MaterialCheckBox;

public class CheckboxHost {
    public MaterialCheckBox checkbox;
}

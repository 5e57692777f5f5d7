/*
 * Stand-in for the Material calendar piece (package-private in the library) whose selector app.base.ui.ClickListener's
 * date-picker case toggles between days and years.
 */
package com.google.android.material.datepicker;

public class m {
    public boolean showingYears;

    public void m() {
        showingYears = !showingYears;
    }
}

/*
 * Stand-in for the Material dropdown end-icon delegate that app.base.ui.ClickListener's dropdown case calls (the
 * library's delegate is package-private): a click on the end icon opens or closes the list.
 */
package textfield;

public class ListHolder {
    public boolean open;

    public void onEndIconClick() {
        open = !open;
    }
}

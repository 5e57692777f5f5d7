/* Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (package-private in the served appcompat): one shown menu. */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class ShownMenu {
    public final MenuBuilder menu;

    public ShownMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}

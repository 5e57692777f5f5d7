/*
 * Stand-in for AppCompat CascadingMenuPopup's delayed hover action (package-private in the served appcompat): closes
 * the deeper shown menu and opens the hovered item's submenu.
 */
package runnables

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import menu.ShownMenu

class PendingAction(
    private val owner: Any?,
    private val next: ShownMenu?,
    private val item: MenuItem,
    private val menu: MenuBuilder,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (next != null) {
            next.menu.close(false)
        }
        if (item.isEnabled && item.hasSubMenu()) {
            // 4: MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED
            menu.performItemAction(item, 4)
        }
    }
}

/*
 * Stand-ins for the private listener fields of AppCompat's ActionMenuView and Toolbar (mOnMenuItemClickListener,
 * mMenuBuilderCallback, mMenuHostHelper) that app.callbacks.CallbackWrapper's menu role reads.
 */
package app.callbacks

import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import java.util.WeakHashMap
import menu.MenuCallback

/** The menu host of a toolbar: it may take an item before the toolbar's own listener. */
class MenuHost {
    val handledItems = ArrayList<MenuItem>()

    val providers = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun a(item: MenuItem): Boolean = handledItems.contains(item)
}

private val itemListeners = WeakHashMap<ActionMenuView, Any?>()
private val builderCallbacks = WeakHashMap<ActionMenuView, MenuCallback?>()
private val menuHosts = WeakHashMap<Toolbar, MenuHost>()
private val toolbarListeners = WeakHashMap<Toolbar, Any?>()

/** The view's item click listener. */
var ActionMenuView.A: Any?
    get() = itemListeners[this]
    set(value) {
        itemListeners[this] = value
    }

/** The view's menu builder callback. */
var ActionMenuView.v: MenuCallback?
    get() = builderCallbacks[this]
    set(value) {
        builderCallbacks[this] = value
    }

/** The toolbar's menu host. */
val Toolbar.G: MenuHost
    get() = menuHosts.getOrPut(this) { MenuHost() }

/** The toolbar's menu item listener. */
var Toolbar.I: Any?
    get() = toolbarListeners[this]
    set(value) {
        toolbarListeners[this] = value
    }

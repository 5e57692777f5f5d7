/* Stand-in for the private mMenuBuilderCallback field of AppCompat's Toolbar, which the Toolbar's menu callback role reads. */
package actionbar

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import java.util.WeakHashMap

private val menuBuilderCallbacks = WeakHashMap<Toolbar, MenuBuilder.Callback?>()

/** The toolbar's menu builder callback. */
var Toolbar.O: MenuBuilder.Callback?
    get() = menuBuilderCallbacks[this]
    set(value) {
        menuBuilderCallbacks[this] = value
    }

/*
 * Stand-ins for fragment >= 1.4's menu provider of a FragmentManager (`P`, holding its manager in `a`) and the
 * manager's prepare-menu dispatch (`s`), which the served fragment 1.3.6 keeps package-private.
 */
package androidx.fragment.app

import android.view.Menu
import viewcompat.MenuEntryProvider

class P(@JvmField val a: FragmentManager) : MenuEntryProvider

/** Lets the manager's fragments prepare the options menu. */
fun FragmentManager.s(menu: Menu): Boolean = dispatchPrepareOptionsMenu(menu)

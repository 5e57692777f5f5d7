/*
 * Stand-in for the pending soft-input flag of AppCompat's SearchView.SearchAutoComplete (private in the library), which
 * app.dispatch.DispatchRunnable's case 6 reads and clears.
 */
package app.dispatch

import androidx.appcompat.widget.SearchView.SearchAutoComplete
import java.util.WeakHashMap

private val pendingShowSoftInput = WeakHashMap<SearchAutoComplete, Boolean>()

/** Whether the view waits to show the soft keyboard. */
var SearchAutoComplete.f: Boolean
    get() = pendingShowSoftInput[this] ?: false
    set(value) {
        pendingShowSoftInput[this] = value
    }

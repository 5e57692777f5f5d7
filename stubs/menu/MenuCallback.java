/* Stand-in for AppCompat's MenuBuilder.Callback under the names app.callbacks.CallbackWrapper implements. */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onModeChange(MenuModel menu);
}

/* Stand-in for AppCompat's ToolbarActionBar as its menu invalidator (app.dispatch.DispatchRunnable case 3) uses it. */
package panel;

import android.view.Menu;
import android.view.Window;

public class PanelDelegate {
    public Window.Callback callback;
    public Menu menu;

    public Menu getMenu() {
        return menu;
    }
}

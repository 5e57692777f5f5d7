/* Stand-in for AppCompat's CascadingMenuPopup (package-private in the served appcompat): its hover handler and shown menus. */
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    /** Runs the delayed hover actions; each is posted with its menu as the token. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The menus shown, outermost first. */
    public final List<ShownMenu> shownMenus = new ArrayList<>();
}

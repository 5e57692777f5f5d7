/* Stand-in for AndroidX ListViewAutoScrollHelper's scroll runnable state as app.ads3.TimeoutRunnable's scroll step uses it. */
package autoscroll;

import android.view.View;
import android.widget.ListView;

public class ScrollAnimator {
    public final ListView listView;
    public final View view;
    public final ScrollState state = new ScrollState();
    public boolean running;
    public boolean needsStart;
    public boolean needsTouchCancel;

    public ScrollAnimator(ListView listView) {
        this.listView = listView;
        this.view = listView;
    }

    /** Whether the list can still scroll down. */
    public boolean canScroll() {
        return listView.canScrollList(1);
    }
}

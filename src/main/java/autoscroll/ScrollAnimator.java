package autoscroll;

import android.view.View;
import android.widget.ListView;

/**
 * One list's auto-scroll run: whether it is running, its clock, and the list it scrolls.
 */
public final class ScrollAnimator {
    public final ScrollState state = new ScrollState();
    public final View view;
    public final ListView listView;
    public boolean running;
    public boolean needsStart;
    public boolean needsTouchCancel;

    public ScrollAnimator(ListView listView) {
        this.view = listView;
        this.listView = listView;
    }

    public boolean canScroll() {
        return state.scale != 0f && listView.canScrollList(state.scale > 0f ? 1 : -1);
    }
}

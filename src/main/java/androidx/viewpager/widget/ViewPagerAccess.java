package androidx.viewpager.widget;

/**
 * Reaches ViewPager's package-private scroll members for the end-of-scroll step in
 * app.ads3.TimeoutRunnable (ViewPager's own end-scroll runnable, kept in the tree).
 */
public final class ViewPagerAccess {
    private ViewPagerAccess() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}

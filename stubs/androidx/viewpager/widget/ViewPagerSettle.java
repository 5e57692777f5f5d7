/*
 * Access to ViewPager's package-private end-of-scroll steps (scroll state, populate), which
 * app.ads3.TimeoutRunnable's ViewPager case runs as the library's own end-scroll runnable does.
 */
package androidx.viewpager.widget;

public final class ViewPagerSettle {
    private ViewPagerSettle() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}

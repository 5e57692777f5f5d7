/*
 * Callbacks for page selection, scroll progress as position plus pixel offset, and scroll state
 * changes.
 */
package app.slidingpanel;

public interface PageChangeListener {
    void onPageSelected(int position);

    void onPageScrolled(float position, int pixelOffset);

    void onScrollStateChanged(int state);
}

/*
 * A page-change callback for the themes pager: after the base class handles the event, it records
 * the index of the newly selected page in the activity's selectedPage field.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import pvm.hd.video.player.activity.ThemesActivity;

public final class ThemePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ThemesActivity activity;

    public ThemePageChangeListener(ThemesActivity themesActivity) {
        this.activity = themesActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        this.activity.selectedPage = i;
    }
}

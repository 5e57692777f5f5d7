/*
 * Supplies ViewPager2 with Home's three pages by position. Each call builds a new fragment, which
 * FragmentStateAdapter then keeps and restores.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base.ui.VideoSettingsFragment;
import app.music.search.VideoFolderFragment;
import app.music.ui.SongListFragment;

/**
 * Home's pages: video folders, music, settings. kind 2 is Home's set of pages (the only one the app builds).
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public final int kind;

    public HomePagerAdapter(FragmentActivity activity, int kind) {
        super(activity);
        this.kind = kind;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 2 falls through to default, so the settings page also covers any position past
        // the first two.
        switch (position) {
            case 0:
                return new VideoFolderFragment();
            case 1:
                return new SongListFragment();
            default:
                return new VideoSettingsFragment();
        }
    }

    @Override
    public int getItemCount() {
        // This count must match the cases of createFragment, or a page would be missing or the
        // settings page would repeat.
        return 3;
    }
}

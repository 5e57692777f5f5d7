/*
 * Shows HomeActivity's menu button when pager page 0 or 1 is selected and hides it on page 2. Any
 * other position leaves its visibility unchanged.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import pvm.hd.video.player.activity.HomeActivity;

public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {


    public final HomeActivity activity;


    public HomePageChangeCallback(HomeActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onPageSelected(int position) {

        HomeActivity homeActivity = activity;

        if (position == 0) {

            homeActivity.menuButton.setVisibility(View.VISIBLE);

        } else if (position == 1) {

            homeActivity.menuButton.setVisibility(View.VISIBLE);

        } else if (position == 2) {

            // GONE rather than INVISIBLE, so the button also gives up its layout space on page 2.
            homeActivity.menuButton.setVisibility(View.GONE);
        }

        super.onPageSelected(position);
    }

}

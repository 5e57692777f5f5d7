/*
 * Keeps IntroActivity's controls in step with the pager. On each page selection it updates the
 * dots, then shows bottomBar and hides skipButton on every page except the last, where the two are
 * swapped. The scroll callbacks do nothing.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import pvm.hd.video.player.activity.IntroActivity;

public final class IntroPageListener implements ViewPager.OnPageChangeListener {


    public final IntroActivity activity;


    public IntroPageListener(IntroActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

        IntroActivity introActivity = activity;

        introActivity.updateDots(position);

        // The first and middle branches match, so only the last index, slideLayouts.length - 1,
        // differs. With 4 slides, index 3 shows skipButton. With a single slide, position 0 hits
        // the first branch, so the last-page layout never appears.
        if (position == 0) {

            introActivity.bottomBar.setVisibility(View.VISIBLE);
            introActivity.skipButton.setVisibility(View.GONE);

        } else if (position == introActivity.slideLayouts.length - 1) {

            introActivity.bottomBar.setVisibility(View.GONE);
            introActivity.skipButton.setVisibility(View.VISIBLE);

        } else {

            introActivity.bottomBar.setVisibility(View.VISIBLE);
            introActivity.skipButton.setVisibility(View.GONE);
        }
    }
}

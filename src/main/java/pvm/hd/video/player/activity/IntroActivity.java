/*
 * Shows a three-slide introduction with a row of dot indicators, then moves on to
 * PermissionActivity. onCreate sets the slide layouts and draws the dots for slide 0. It then
 * themes the buttons and attaches the pager adapter and a page listener. Next steps forward one
 * slide. Skip either shows the interstitial and leaves navigation to its callback, or opens
 * PermissionActivity and finishes.
 */
package pvm.hd.video.player.activity;

import app.base.ui.UiTask;

import config.AdConfig;

import app.listeners.IntroPageListener;
import app.listeners.IntroPagerAdapter;

import app.ads2.AdCallbackHelper;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.media.ObjectAdapter;

import pvm.hd.video.player.R;

public class IntroActivity extends BaseLanguageActivity implements View.OnClickListener {

    public AdCallbackHelper interstitial;
    public ViewPager slidePager;
    public ImageView nextButton;
    public LinearLayout dotsContainer;
    public TextView skipButton;
    public LinearLayout bottomBar;
    /**
     * One layout id per slide. updateDots sizes the dot row from this array, so it must be set
     * before the first call.
     */
    public int[] slideLayouts;
    public ImageView[] dotViews;
    public boolean adLoading = false;
    public final Handler adHandler = new Handler();
    public final UiTask adRunnable = new UiTask(this, 16);
    public final IntroPageListener pageChangeListener = new IntroPageListener(this);

    /**
     * Also hides the loading_ad_bar view.
     */
    @Override
    public final void resetAdLoading() {
        adLoading = false;
        findViewById(R.id.loading_ad_bar).setVisibility(View.GONE);
    }

    @Override
    public final void retryAdLoad() {
        try {
            // Keeps one adRunnable post pending at most; resetAdLoading clears the flag.
            if (!adLoading) {
                adLoading = true;
                adHandler.postDelayed(adRunnable, 500);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds the whole row on each call rather than recolouring. The dot at position gets a
     * gradient from gradientStartColor to highlightColor; every other dot gets a flat strokeColor
     * fill. Example: position 1 with three slides gives flat, gradient, flat.
     */
    public final void updateDots(int position) {
        if (dotsContainer != null) {
            dotsContainer.removeAllViews();
        }

        dotViews = new ImageView[slideLayouts.length];
        for (int i = 0; i < slideLayouts.length; i++) {
            dotViews[i] = new ImageView(this);
            GradientDrawable drawable;

            if (i == position) {
                drawable = new GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        new int[]{
                                themeHelper.gradientStartColor,
                                themeHelper.highlightColor
                        }
                );
            } else {
                drawable = new GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        new int[]{
                                themeHelper.strokeColor,
                                themeHelper.strokeColor
                        }
                );
            }
            drawable.setShape(GradientDrawable.OVAL);

            dotViews[i].setImageDrawable(drawable);
            int size = getResources().getDimensionPixelSize(R.dimen.dot_size);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            // Raw pixels, 8 on each side, not scaled by density.
            layoutParams.setMargins(8, 0, 8, 0);
            dotsContainer.addView(dotViews[i], layoutParams);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.textview_skip) {
            // The ad needs both checks and a non-null interstitial; the early return leaves the
            // next screen to the ObjectAdapter callback.
            if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                if (interstitial != null) {
                    interstitial.showAd(new ObjectAdapter(this, 13));
                    return;
                }
            }
            startActivity(new Intent(this, PermissionActivity.class));
            // Finishing keeps the intro off the back stack.
            finish();

        } else if (id == R.id.next_button) {
            int currentItem = slidePager.getCurrentItem();
            // Moves 0 to 1 and 1 to 2; on slide 2 the tap does nothing.
            if (currentItem == 0) {
                slidePager.setCurrentItem(1);
            } else if (currentItem == 1) {
                slidePager.setCurrentItem(2);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        setEdgetoEdg(findViewById(R.id.main_layout));
        setAppBackgroundColor(findViewById(R.id.main_layout));
        slidePager = findViewById(R.id.slide_pager);
        dotsContainer = findViewById(R.id.dots_container);
        bottomBar = findViewById(R.id.bottom_bar);
        skipButton = findViewById(R.id.textview_skip);
        nextButton = findViewById(R.id.next_button);

        slideLayouts = new int[]{
                R.layout.slide_one,
                R.layout.slide_two,
                R.layout.slide_three};
        // Called before the pager has an adapter, so the first slide's dot shows at once.
        updateDots(0);

        themeHelper.setGradientBackground(skipButton);
        themeHelper.setTextColorFromTheme(skipButton);
        themeHelper.tintImageWithTextColor(nextButton);
        themeHelper.setOvalBackground(nextButton);

        skipButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(this);
        slidePager.setAdapter(pagerAdapter);

        slidePager.addOnPageChangeListener(pageChangeListener);
    }
}

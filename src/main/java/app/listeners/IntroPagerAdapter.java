/*
 * Supplies IntroActivity's intro pages, one per layout id in slideLayouts. Each page is inflated
 * when the pager asks for it and removed when the pager discards it.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import pvm.hd.video.player.activity.IntroActivity;

public final class IntroPagerAdapter extends PagerAdapter {

    public final IntroActivity activity;

    public IntroPagerAdapter(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.slideLayouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated View is itself the key returned by instantiateItem, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The slide is inflated with attachToRoot false, so it is added to the container exactly
        // once, by the explicit addView below.
        View slide = LayoutInflater.from(activity).inflate(activity.slideLayouts[position], container, false);
        container.addView(slide);
        return slide;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

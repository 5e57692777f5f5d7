/*
 * A ViewPager2 carousel transform that shifts each page toward the centre by distance times its
 * offset and shrinks it vertically by 30% per page of offset.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    public final float distance;

    public CarouselPageTransformer(float f) {
        this.distance = f;
    }

    @Override
    public final void transformPage(View view, float f) {
        view.setTranslationX(-(this.distance * f));
        // A neighbour at offset 1 or -1 is scaled to 0.7 of its height; the centre page keeps full
        // height.
        view.setScaleY(1.0f - (Math.abs(f) * 0.30000001f));
    }
}

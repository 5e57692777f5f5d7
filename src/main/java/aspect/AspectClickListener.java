/*
 * Each tap advances the activity's controlIconIndex and takes it modulo the five resize modes.
 * That one index picks both the aspect button's icon and the player view's resize mode, so the two
 * stay in step and wrap from fixed width back to fit. The owner must be a VideoPlayerActivity.
 */
package aspect;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import pvm.hd.video.player.activity.VideoPlayerActivity;

/** The player's aspect button: steps through fit, zoom, fill, fixed height and fixed width. */
public final class AspectClickListener implements View.OnClickListener {
    private static final int[] RESIZE_MODES = {
            AspectRatioFrameLayout.RESIZE_MODE_FIT,
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
            AspectRatioFrameLayout.RESIZE_MODE_FILL,
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT,
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH};

    public final Object owner;
    public final int kind;

    public AspectClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        VideoPlayerActivity activity = (VideoPlayerActivity) owner;
        activity.controlIconIndex++;
        // Example: a counter of 4 gives index 4 (fixed width), and the next tap gives 5 % 5 = 0
        // (fit). controlIconResIds needs at least five entries, in the same order as RESIZE_MODES.
        int index = activity.controlIconIndex % RESIZE_MODES.length;
        activity.aspectButton.setImageResource(activity.controlIconResIds[index]);
        activity.playerView.setResizeMode(RESIZE_MODES[index]);
    }
}

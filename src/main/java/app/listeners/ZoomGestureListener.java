/*
 * Pinch handler shared by two player screens. Mode 0 casts the activity to DirectPlayerActivity
 * and any other mode casts it to VideoPlayerActivity, so the activity passed must match the mode
 * or the cast throws ClassCastException. Each scale event multiplies playbackSpeed by the
 * gesture's factor, clamps it to 0.5–6.0, scales an overlay view by that value and shows it as a
 * percentage. When the gesture ends, the panel shown during it is hidden.
 */
package app.listeners;

import android.view.ScaleGestureDetector;
import android.view.View;

import pvm.hd.video.player.activity.BaseLanguageActivity;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;

public final class ZoomGestureListener
        extends ScaleGestureDetector.SimpleOnScaleGestureListener {


    // 0 = DirectPlayerActivity, anything else = VideoPlayerActivity
    public final int mode;

    public final BaseLanguageActivity activity;


    public ZoomGestureListener(
            BaseLanguageActivity activity,
            int mode
    ) {

        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        if (mode == 0) {

            DirectPlayerActivity directPlayer =
                    (DirectPlayerActivity) activity;

            // The value builds up across events: starting at 1.0, factors of 1.1 and then 1.2 give
            // 1.32.
            directPlayer.playbackSpeed *=
                    detector.getScaleFactor();

            // The clamp keeps the value between 0.5 and 6.0; 7.2 becomes 6.0 and 0.3 becomes 0.5.
            directPlayer.playbackSpeed =
                    Math.max(0.5f,
                            Math.min(directPlayer.playbackSpeed, 6.0f));

            directPlayer.timerOverlay.setScaleX(
                    directPlayer.playbackSpeed);

            directPlayer.timerOverlay.setScaleY(
                    directPlayer.playbackSpeed);

            // The int cast truncates, so 1.325 becomes 132 and the text shows " 132%".
            int percentage =
                    (int) (directPlayer.playbackSpeed * 100);

            directPlayer.loopText.setText(" " + percentage + "%");

            // The readout's layout is shown while brightness and volume are hidden, so only the
            // zoom value is visible during the pinch.
            directPlayer.bottomLayout.setVisibility(View.VISIBLE);
            directPlayer.brightnessLayout.setVisibility(View.GONE);
            directPlayer.volumeLayout.setVisibility(View.GONE);

        } else {

            VideoPlayerActivity videoPlayer =
                    (VideoPlayerActivity) activity;

            // This branch is the same logic applied to VideoPlayerActivity's own fields.
            videoPlayer.playbackSpeed *=
                    detector.getScaleFactor();

            videoPlayer.playbackSpeed =
                    Math.max(0.5f,
                            Math.min(videoPlayer.playbackSpeed, 6.0f));

            videoPlayer.layoutSoundPanel.setScaleX(
                    videoPlayer.playbackSpeed);

            videoPlayer.layoutSoundPanel.setScaleY(
                    videoPlayer.playbackSpeed);

            int percentage =
                    (int) (videoPlayer.playbackSpeed * 100);

            videoPlayer.volumeText.setText(" " + percentage + "%");

            videoPlayer.layoutMenu.setVisibility(View.VISIBLE);
            videoPlayer.layoutSpeed.setVisibility(View.GONE);
            videoPlayer.layoutTopBar.setVisibility(View.GONE);
        }

        // Returning true marks the event as handled, so the detector measures the next factor from
        // this point instead of building on the old span.
        return true;
    }


    @Override
    public void onScaleEnd(ScaleGestureDetector zoomDetector) {

        if (mode == 0) {

            DirectPlayerActivity directPlayer =
                    (DirectPlayerActivity) activity;

            // Only the panel shown during the pinch is hidden; playbackSpeed and the overlay's
            // scale keep their last values.
            directPlayer.bottomLayout.setVisibility(View.GONE);
        } else {

            VideoPlayerActivity videoPlayer =
                    (VideoPlayerActivity) activity;

            videoPlayer.layoutMenu.setVisibility(View.GONE);
        }

        super.onScaleEnd(zoomDetector);
    }

}

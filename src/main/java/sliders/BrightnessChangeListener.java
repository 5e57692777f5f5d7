/*
 * Turns the player's brightness slider progress into the window's screen brightness by dividing it
 * by 15, so progress 15 means full brightness.
 */
package sliders;

import android.view.WindowManager;

import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.view.SoundView;

/** The brightness slider of the player sets the window's brightness, in steps of 1/15. */
public final class BrightnessChangeListener implements SoundView.OnSoundProgressChangeListener {
    public final Object owner;
    public final int kind;

    public BrightnessChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(int progress) {
        VideoPlayerActivity activity = (VideoPlayerActivity) owner;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Float division: progress 6 gives 0.4, where integer division would give 0.
        params.screenBrightness = progress / 15.0f;
        // The changed attributes only take effect once they are set back on the window.
        activity.getWindow().setAttributes(params);
    }
}

/*
 * Step buttons for a GradientSeekBar in MusicPlayerActivity. Mode 0 sets the bar's progress to one
 * below activity.defaultRepeatMode, and any other mode to one above it; for example 5 gives 4 or
 * 6. The activity field itself is not changed here, and any range limits are left to setProgress.
 */
package app.listeners;

import android.view.View;

import pvm.hd.video.player.activity.MusicPlayerActivity;
import pvm.hd.video.player.gradient.GradientSeekBar;

public final class SeekStepClickListener
        implements View.OnClickListener {

    // 0 = step down, anything else = step up
    public final int mode;

    public final MusicPlayerActivity activity;

    public final GradientSeekBar seekBar;

    public SeekStepClickListener(
            MusicPlayerActivity activity,
            GradientSeekBar seekBar,
            int mode
    ) {

        this.mode = mode;

        this.activity = activity;

        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {

        if (mode == 0) {

            int progress = activity.defaultRepeatMode - 1;

            this.seekBar.setProgress(progress);

        } else {

            int progress = activity.defaultRepeatMode + 1;

            this.seekBar.setProgress(progress);
        }
    }

}

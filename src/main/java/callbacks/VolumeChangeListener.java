/*
 * Passes the player's volume slider value to the system music stream.
 */
package callbacks;

import android.media.AudioManager;

import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.view.SoundView;

/** The volume slider of the player sets the music stream's volume. */
public final class VolumeChangeListener implements SoundView.OnSoundProgressChangeListener {
    public final Object owner;
    public final int kind;

    public VolumeChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * The progress value is used directly as the stream volume index. Flags 0 means no system
     * volume panel appears.
     */
    @Override
    public void onProgressChanged(int progress) {
        ((VideoPlayerActivity) owner).audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }
}

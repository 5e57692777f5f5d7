/*
 * Serves as one seek-bar listener for several screens, with kind choosing the behaviour and target
 * and extra holding the objects that behaviour casts and uses. Kinds 0 and 2 write a skip-seconds
 * label. Kind 1 sets the music stream volume, and kind 4 writes the system screen brightness. Kind
 * 3 forwards user drags to the seek bar's tag and cancels or re-posts a delayed callback on its
 * dialog. Any other kind sets the music volume and shows a 0-15 level. Only kind 3 reacts to the
 * tracking-touch callbacks, and a mismatched target or extra fails with ClassCastException on the
 * first event.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.mediarouter.app.h_2;
import androidx.mediarouter.app.r_2;

import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.MusicPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;

import app.dialog.BrightnessDialogFragment;

public final class MultiSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int kind;
    /**
     * target is the object the chosen branch acts on and extra is its helper (label, AudioManager
     * or callback); both are untyped and cast separately in each branch.
     */
    public final Object target;
    public final Object extra;

    private void onStartTrackingTouchDirectSkip(SeekBar seekBar) {
    }

    private void onStopTrackingTouchDirectSkip(SeekBar seekBar) {
    }

    private void onStartTrackingTouchMusicVolume(SeekBar seekBar) {
    }

    private void onStopTrackingTouchMusicVolume(SeekBar seekBar) {
    }

    private void onStartTrackingTouchVideoSkip(SeekBar seekBar) {
    }

    private void onStopTrackingTouchVideoSkip(SeekBar seekBar) {
    }

    private void onStartTrackingTouchBrightness(SeekBar seekBar) {
    }

    private void onStopTrackingTouchBrightness(SeekBar seekBar) {
    }

    private void onStartTrackingTouchVolume(SeekBar seekBar) {
    }

    private void onStopTrackingTouchVolume(SeekBar seekBar) {
    }

    /**
     * Builds a kind 3 listener for the dialog; extra becomes an h_2 built around this listener,
     * and the tracking callbacks cancel and re-post it.
     */
    public MultiSeekBarListener(r_2 dialog) {
        this.kind = 3;
        this.target = dialog;
        this.extra = new h_2(this, 1);
    }

    /**
     * The caller must pair i with a target and extra matching that kind's casts; for example, kind
     * 1 needs a MusicPlayerActivity and an AudioManager.
     */
    public MultiSeekBarListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0: {

                DirectPlayerActivity playerActivity = (DirectPlayerActivity) target;
                TextView textView = (TextView) extra;
                // The label reads the advance string, the progress value and the seconds
                // abbreviation, so a bar at 10 shows 10 between those two strings.
                String text = playerActivity.getResources().getString(R.string.advance) + " " +
                        progress + " " +
                        playerActivity.getResources().getString(R.string.abbr_seconds);
                textView.setText(text);
                return;
            }
            case 1: {
                // MusicPlayerActivity - volume seek bar
                MusicPlayerActivity playerActivity = (MusicPlayerActivity) target;
                AudioManager audioManager = (AudioManager) extra;
                // progress is stored in defaultRepeatMode and used unscaled as the music stream
                // volume index, so the bar's max is taken as a volume index.
                playerActivity.defaultRepeatMode = progress;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                return;
            }
            case 2: {
                // VideoPlayerActivity - skip seconds label
                VideoPlayerActivity videoActivity = (VideoPlayerActivity) target;
                TextView textView = (TextView) extra;
                String text = videoActivity.getResources().getString(R.string.advance) + " " +
                        progress + " " +
                        videoActivity.getResources().getString(R.string.abbr_seconds);
                textView.setText(text);
                return;
            }
            case 3: {
                // Only user drags are forwarded, so setProgress calls made by code on this bar do
                // not reach the tag.
                if (fromUser) {
                    ((z0.B_2) seekBar.getTag()).j(progress);
                }
                return;
            }
            case 4: {

                BrightnessDialogFragment brightnessDialog = (BrightnessDialogFragment) target;
                Context context = brightnessDialog.getContext().getApplicationContext();

                // Writing system settings needs the user-granted write permission; without it this
                // branch shows a toast and opens the system grant screen, and the bar value is not
                // applied.
                if (android.provider.Settings.System.canWrite(context)) {
                    // progress * 255 / 255 gives back progress for the bar's non-negative values,
                    // so a bar at 128 writes 128.
                    String brightness = "" + (progress * 255 / 255);
                    ((TextView) extra).setText(brightness);
                    // Mode 0 is manual brightness; it is written before the level so that
                    // automatic brightness does not override the value.
                    android.provider.Settings.System.putInt(context.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
                    android.provider.Settings.System.putInt(context.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, progress * 255 / 255);
                } else {
                    Toast.makeText(context, brightnessDialog.getResources().getString(2131886639), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    // The grant screen's result comes back to the fragment with request code 0.
                    brightnessDialog.startActivityForResult(intent, 0);
                }
                return;
            }
            default: {
                // Volume seek bar; the label shows the level on a 0-15 scale
                AudioManager audioManager = (AudioManager) target;
                int progressVal = progress;
                TextView textView = (TextView) extra;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progressVal, 0);
                // The volume is read back after setting, because the stream may not accept every
                // index; with a max of 25 and volume 10, 10/25*15 = 6, and with volume 1, 0.6
                // rounds up to 1.
                String level = "" + (int) Math.ceil(((double) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (double) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 15.0d);
                textView.setText(level);
                return;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int i = kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) return;
                if (i != 3) return;
                // Kinds 0 and 1 skip the nested checks and kind 2 returns, so only kind 3 gets
                // here; a pending callback is removed only when N is already set, then N takes
                // this bar's tag.
                r_2 dialog = (r_2) target;
                if (dialog.N != null)
                    dialog.L.removeCallbacks((h_2) extra);
                dialog.N = (z0.B_2) seekBar.getTag();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return;
            case 3:
                ((r_2) target).L.postDelayed((h_2) extra, 500);
            default:

                return;
        }
    }
}

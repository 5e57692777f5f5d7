/*
 * Builds a small, centered, untitled dialog for the music stream volume, themed from
 * PreferenceStore colors in the same way as the brightness dialog. The seek bar works in raw
 * stream steps from 0 up to the stream maximum, while the label shows the level scaled to 0 to 15.
 * Dragging goes through the seek bar listener, which receives the AudioManager and the label. The
 * raise icon adjusts the stream by one step and then syncs the seek bar, and the lower icon gets a
 * DismissClickListener.
 */
package app.dialog;

import app.base.ui.DismissClickListener;

import app.listeners.MultiSeekBarListener;

import prefs.PreferenceStore;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.DialogWindows;

import pvm.hd.video.player.R;
import pvm.hd.video.player.gradient.GradientSeekBar;

public class VolumeDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getContext());
        // Feature 1 is FEATURE_NO_TITLE and must come before setContentView; -2 below is
        // WRAP_CONTENT and gravity 17 is CENTER.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_volume);
        dialog.getWindow().setLayout(-2, -2);
        DialogWindows.setBackgroundAndGetAttributes(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimationZoomIn;
        dialog.getWindow().setGravity(17);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        GradientSeekBar seekBar = (GradientSeekBar) dialog.findViewById(R.id.volumeSeekBar);
        TextView text = (TextView) dialog.findViewById(R.id.volumeText);
        PreferenceStore store = new PreferenceStore(getContext(), 1);
        PreferenceStore.preferences.getInt("theme_type", 0);
        Color.parseColor(store.backgroundColor());
        String tintColor = PreferenceStore.preferences.getString("app_icon_tint_color", store.colorFromResource(R.color.material_default_tint_color));
        int tint = Color.parseColor(PreferenceStore.isValidColor(tintColor) ? tintColor : store.colorFromResource(R.color.material_default_tint_color));
        int textA = Color.parseColor(store.textNormalColor());
        Color.parseColor(store.secondaryTextColor());
        Color.parseColor(store.tertiaryTextColor());
        Color.parseColor(store.primaryBorderColor());
        Color.parseColor(store.secondaryBorderColor());
        int surface = Color.parseColor(store.surfaceColor());
        Color.parseColor(store.onSurfaceColor());
        String adsBg = PreferenceStore.preferences.getString("ads_bg_color", store.colorFromResource(R.color.material_default_surface));
        Color.parseColor(PreferenceStore.isValidColor(adsBg) ? adsBg : store.colorFromResource(R.color.material_default_surface));
        View backgroundView = dialog.findViewById(R.id.background);
        // Assumes the background drawable is a GradientDrawable; only its fill color changes.
        GradientDrawable background = (GradientDrawable) backgroundView.getBackground();
        background.setColor(ColorStateList.valueOf(surface));
        backgroundView.setBackground(background);
        TextView titleLabel = (TextView) dialog.findViewById(R.id.titleLabel);
        titleLabel.setTextColor(textA);
        ((ImageView) dialog.findViewById(R.id.decVolume)).setImageTintList(ColorStateList.valueOf(tint));
        ((ImageView) dialog.findViewById(R.id.incVolume)).setImageTintList(ColorStateList.valueOf(tint));
        text.setTextColor(textA);
        // "audio" is the AUDIO_SERVICE name. max and current are read once, so the seek bar range
        // stays fixed while the dialog is open.
        AudioManager manager = (AudioManager) getContext().getSystemService("audio");
        int max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekBar.setMax(max);
        seekBar.setProgress(current);
        // Scales the step count to the range 0 to 15 and rounds up. With max 25 and current 10, 10
        // / 25 * 15 = 6.0, which shows 6; with max 15 the raw step shows. If both values are 0 the
        // result is NaN, which the int cast turns into 0.
        text.setText("" + (int) Math.ceil(((double) current / max) * 15.0d));
        seekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(5, manager, text));
        dialog.findViewById(R.id.decVolume).setOnClickListener(new DismissClickListener(dialog, 3));
        dialog.findViewById(R.id.incVolume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ADJUST_RAISE moves the stream one step up, and flags 0 shows no system volume
                // panel.
                manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                // The seek bar's listener shows the new level
                seekBar.setProgress(manager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        });
        return dialog;
    }
}

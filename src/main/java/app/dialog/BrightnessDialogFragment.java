/*
 * Builds a small, centered, untitled dialog that shows and adjusts the system screen brightness.
 * It themes the dialog from PreferenceStore colors. The surface color fills the rounded
 * background, the normal text color goes to the title and the value label, and the icon tint color
 * goes to both step icons. The seek bar and the value label start from the current system setting,
 * and the seek bar's change listener receives this fragment and the label.
 */
package app.dialog;

import app.base.ui.DismissClickListener;

import app.listeners.MultiSeekBarListener;

import prefs.PreferenceStore;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.DialogWindows;

import pvm.hd.video.player.R;
import pvm.hd.video.player.gradient.GradientSeekBar;

public class BrightnessDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getContext());
        // Feature 1 is FEATURE_NO_TITLE, and it has to be requested before setContentView,
        // otherwise the platform throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_brightness);
        // -2 is WRAP_CONTENT for both width and height, so the dialog takes its size from its
        // layout.
        dialog.getWindow().setLayout(-2, -2);
        DialogWindows.setBackgroundAndGetAttributes(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimationZoomIn;
        // Gravity 17 is CENTER.
        dialog.getWindow().setGravity(17);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        GradientSeekBar seekBar = (GradientSeekBar) dialog.findViewById(R.id.seekBar);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        PreferenceStore store = new PreferenceStore(getContext(), 1);
        PreferenceStore.preferences.getInt("theme_type", 0);
        Color.parseColor(store.backgroundColor());
        String tintColor = PreferenceStore.preferences.getString("app_icon_tint_color", store.colorFromResource(R.color.material_default_tint_color));
        // A stored tint that fails isValidColor is replaced by the default tint resource before
        // parsing, so an invalid preference never reaches Color.parseColor.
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
        // The cast assumes the background view's drawable is a GradientDrawable; only its fill
        // color changes, so its shape stays as the layout defines it.
        GradientDrawable background = (GradientDrawable) backgroundView.getBackground();
        background.setColor(ColorStateList.valueOf(surface));
        backgroundView.setBackground(background);
        TextView titleLabel = (TextView) dialog.findViewById(R.id.titleLabel);
        titleLabel.setTextColor(textA);
        ((ImageView) dialog.findViewById(R.id.decBrightness)).setImageTintList(ColorStateList.valueOf(tint));
        ((ImageView) dialog.findViewById(R.id.incBrightness)).setImageTintList(ColorStateList.valueOf(tint));
        text.setTextColor(textA);
        // Reads the raw system brightness value and falls back to 0 when the setting is missing.
        // The same number is shown as text and used as seek bar progress without any scaling.
        int brightness = Settings.System.getInt(getContext().getContentResolver(), "screen_brightness", 0);
        text.setText("" + brightness);
        seekBar.setProgress(brightness);
        seekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(4, this, text));
        dialog.findViewById(R.id.decBrightness).setOnClickListener(new DismissClickListener(dialog, 2));
        return dialog;
    }
}

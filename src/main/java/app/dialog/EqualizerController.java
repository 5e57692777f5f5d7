/*
 * Builds one of two equalizer views, depending on which constructor runs. The first is a themed
 * popup window holding preset and seek bar labels. The second is a full-screen dialog anchored at
 * the bottom, with five band seek bars, two round controllers, an enable switch and a horizontal
 * preset list. The Equalizer, BassBoost and Virtualizer effects are static, so every instance
 * shares them; the dialog constructor creates them only when they are null, and releaseEffects
 * frees them. The instance fields change type with the constructor, so any code that casts them
 * must know which constructor built the object.
 */
package app.dialog;

import player.PlayerHolder;

import prefs.PreferenceStore;

import app.adapter.media.PresetAdapter;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.l;

import java.util.ArrayList;
import java.util.List;

import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.BaseLanguageActivity;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.view.AnalogController;

import app.music.dialog.ActionArgs;
import app.music.dialog.EqualizerBandListener;

import app.ui.DialogWindows;

public final class EqualizerController {
    /**
     * Shared across instances, it stays attached to the audio session it was first created with
     * until releaseEffects clears it.
     */
    public static Equalizer equalizer;
    public static BassBoost bassBoost;
    public static Virtualizer virtualizer;
    /**
     * Passed to the preset adapter as its starting selection; this class only reads it.
     */
    public static int selectedPreset;
    /**
     * Holds one value from 0 to 100 per band, in the same order as the five seek bars.
     */
    public static final int[] bandLevels = new int[5];
    /**
     * Filled with the same starting values as bandLevels when the dialog opens.
     */
    public static final int[] savedBandLevels = new int[5];
    /**
     * Typed as KeyEvent.Callback, which both TextView and Dialog implement. The popup constructor
     * stores the presets label here, and the dialog constructor stores the Dialog.
     */
    public final KeyEvent.Callback dialog;
    /**
     * Holds the inflated popup layout in the popup constructor and the preset RecyclerView in the
     * dialog constructor.
     */
    public final View contentView;
    /**
     * Holds a TextView label in the popup constructor and a five-element SeekBar array, indexed by
     * band, in the dialog constructor.
     */
    public final Object seekBars;
    /**
     * Holds a PopupWindow in the popup constructor. In the dialog constructor it stays null until
     * the end, where it becomes the preset adapter.
     */
    public Object popup;

    public EqualizerController(BaseLanguageActivity activity) {
        int width = activity.getResources().getDimensionPixelSize(R.dimen.popup_width);
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_equalizer, null);
        // Width comes from the popup_width dimension, height -2 is WRAP_CONTENT, and true makes
        // the popup focusable.
        popup = new PopupWindow(contentView, width, -2, true);
        PreferenceStore store = new PreferenceStore(activity, 1);
        PreferenceStore.preferences.getInt("theme_type", 0);
        Color.parseColor(store.backgroundColor());
        String tint = PreferenceStore.preferences.getString("app_icon_tint_color", store.colorFromResource(R.color.material_default_tint_color));
        Color.parseColor(PreferenceStore.isValidColor(tint) ? tint : store.colorFromResource(R.color.material_default_tint_color));
        int textA = Color.parseColor(store.textNormalColor());
        // Keeps the RGB of the secondary text color and forces the alpha to 0x80, about half
        // opacity; for example, 0xFF336699 becomes 0x80336699, because & binds tighter than |.
        int textB = Color.parseColor(store.secondaryTextColor()) & 0xFFFFFF | 0x80000000;
        Color.parseColor(store.tertiaryTextColor());
        Color.parseColor(store.primaryBorderColor());
        Color.parseColor(store.secondaryBorderColor());
        int surface = Color.parseColor(store.surfaceColor());
        Color.parseColor(store.onSurfaceColor());
        String adsBg = PreferenceStore.preferences.getString("ads_bg_color", store.colorFromResource(R.color.material_default_surface));
        Color.parseColor(PreferenceStore.isValidColor(adsBg) ? adsBg : store.colorFromResource(R.color.material_default_surface));
        dialog = (TextView) contentView.findViewById(R.id.presetsLabel);
        seekBars = (TextView) contentView.findViewById(R.id.seekBarsLabel);
        View backgroundView = contentView.findViewById(R.id.background);
        GradientDrawable background = (GradientDrawable) backgroundView.getBackground();
        background.setColor(ColorStateList.valueOf(surface));
        // The border width is taken from the popup_border_radius dimension and drawn in the
        // half-transparent text color.
        background.setStroke(activity.getResources().getDimensionPixelSize(R.dimen.popup_border_radius), textB);
        backgroundView.setBackground(background);
        contentView.findViewById(R.id.strokeSeparator).setBackgroundColor(textA);
        ((TextView) dialog).setTextColor(textA);
        ((TextView) seekBars).setTextColor(textA);
    }

    /**
     * The null checks let this run at any time, even twice in a row. Clearing the fields makes the
     * next dialog constructor create fresh effects.
     */
    public static void releaseEffects() {
        if (equalizer != null) equalizer.release();
        if (bassBoost != null) bassBoost.release();
        if (virtualizer != null) virtualizer.release();
        equalizer = null;
        bassBoost = null;
        virtualizer = null;
    }

    /**
     * Casts popup to PopupWindow, which matches only objects built by the popup constructor; it
     * does nothing when the window is null or not showing.
     */
    public void dismissPopup() {
        PopupWindow popupWindow = (PopupWindow) popup;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * id is the audio session the effects attach to. A layout value of 2 selects dialog_equalizer,
     * and any other value selects dialog_equalizer_medium.
     */
    public EqualizerController(BaseLanguageActivity activity, int id, int layout) {
        seekBars = new SeekBar[5];
        dialog = new Dialog(activity, R.style.DialogTheme);
        ((Dialog) dialog).requestWindowFeature(1);
        ((Dialog) dialog).getWindow().addFlags(1024);
        PreferenceStore store = new PreferenceStore(activity, 1);
        PreferenceStore.preferences.getInt("theme_type", 0);
        Color.parseColor(store.backgroundColor());
        String tint = PreferenceStore.preferences.getString("app_icon_tint_color", store.colorFromResource(R.color.material_default_tint_color));
        int tintColor = Color.parseColor(PreferenceStore.isValidColor(tint) ? tint : store.colorFromResource(R.color.material_default_tint_color));
        int textA = Color.parseColor(store.textNormalColor());
        int textB = Color.parseColor(store.secondaryTextColor()) & 0xFFFFFF | 0x80000000;
        Color.parseColor(store.tertiaryTextColor());
        Color.parseColor(store.primaryBorderColor());
        int borderB = Color.parseColor(store.secondaryBorderColor());
        int surface = Color.parseColor(store.surfaceColor());
        Color.parseColor(store.onSurfaceColor());
        String adsBg = PreferenceStore.preferences.getString("ads_bg_color", store.colorFromResource(R.color.material_default_surface));
        Color.parseColor(PreferenceStore.isValidColor(adsBg) ? adsBg : store.colorFromResource(R.color.material_default_surface));
        ((Dialog) dialog).setContentView(layout == 2 ? R.layout.dialog_equalizer : R.layout.dialog_equalizer_medium);
        ((Dialog) dialog).getWindow().setLayout(-1, -1);
        // The returned window attributes get the zoom-in animation. Around this call the window is
        // set to fill the screen (-1 is MATCH_PARENT) and anchored at the bottom with gravity 80.
        DialogWindows.setBackgroundAndGetAttributes(0, ((Dialog) dialog).getWindow(), (Dialog) dialog).windowAnimations = R.style.DialogAnimationZoomIn;
        ((Dialog) dialog).getWindow().setGravity(80);
        ((Dialog) dialog).findViewById(R.id.close).setOnClickListener(new PlayerHolder(this, 15));

        SwitchCompat toggle = (SwitchCompat) ((Dialog) dialog).findViewById(R.id.toggle);
        AnalogController alphaController = (AnalogController) ((Dialog) dialog).findViewById(R.id.round_controller_alpha);
        AnalogController betaController = (AnalogController) ((Dialog) dialog).findViewById(R.id.round_controller_beta);
        contentView = (RecyclerView) ((Dialog) dialog).findViewById(R.id.presets);
        RecyclerView rv = (RecyclerView) contentView;
        // Orientation 0 is HORIZONTAL and the list is not reversed, so presets scroll sideways.
        rv.setLayoutManager(new LinearLayoutManager(activity, 0, false));
        alphaController.setLabel(activity.getResources().getString(R.string.bass));
        betaController.setLabel(activity.getResources().getString(R.string.depth));
        alphaController.setRoundColor(textB);
        betaController.setRoundColor(textB);
        alphaController.setRoundBorderColor(surface);
        betaController.setRoundBorderColor(surface);
        // The paint fields are changed directly, so each controller is invalidated afterwards to
        // redraw in the new color.
        alphaController.arcPaint.setColor(borderB);
        alphaController.indicatorPaint.setColor(borderB);
        alphaController.invalidate();
        betaController.arcPaint.setColor(borderB);
        betaController.indicatorPaint.setColor(borderB);
        betaController.invalidate();
        ((Dialog) dialog).findViewById(R.id.background).setBackgroundColor(surface);
        ((TextView) ((Dialog) dialog).findViewById(R.id.add)).setTextColor(textA);
        // All five band labels get the half-transparent secondary text color.
        int[] labelIds = {R.id.eqLabel, R.id.eqLabelMax, R.id.eqLabel2, R.id.eqLabel3, R.id.eqLabel4};
        for (int id2 : labelIds) {
            ((TextView) ((Dialog) dialog).findViewById(id2)).setTextColor(textB);
        }
        ((ImageView) ((Dialog) dialog).findViewById(R.id.close)).setImageTintList(ColorStateList.valueOf(tintColor));
        alphaController.setOnProgressChangedListener(new l(25));
        betaController.setOnProgressChangedListener(new com.facebook.internal.i_2(25));
        // AppUtils.adsEnabled holds the shared on/off state. It sets the switch here and the
        // enabled state of any effect created below, and the switch listener writes it back.
        toggle.setChecked(AppUtils.adsEnabled);
        toggle.setOnCheckedChangeListener(new EqualizerSwitchListener());
        // Effects are created only when null, so an existing effect stays on its earlier audio
        // session even when id differs. Priority Integer.MAX_VALUE is the highest possible.
        if (equalizer == null) {
            try {
                equalizer = new Equalizer(Integer.MAX_VALUE, id);
                equalizer.setEnabled(AppUtils.adsEnabled);
            } catch (UnsupportedOperationException ex) {
                // On a device without the effect, the dialog is dismissed and construction stops,
                // leaving seekBars unfilled and popup null. Any effects created before the failure
                // stay in their static fields.
                Toast.makeText(activity, R.string.eq_not_supported, 0).show();
                ((Dialog) dialog).dismiss();
                return;
            }
        }
        if (bassBoost == null) {
            try {
                bassBoost = new BassBoost(Integer.MAX_VALUE, id);
                bassBoost.setEnabled(AppUtils.adsEnabled);
            } catch (UnsupportedOperationException ex) {
                Toast.makeText(activity, R.string.eq_not_supported, 0).show();
                ((Dialog) dialog).dismiss();
                return;
            }
        }
        if (virtualizer == null) {
            try {
                virtualizer = new Virtualizer(Integer.MAX_VALUE, id);
                virtualizer.setEnabled(AppUtils.adsEnabled);
            } catch (UnsupportedOperationException ex) {
                Toast.makeText(activity, R.string.eq_not_supported, 0).show();
                ((Dialog) dialog).dismiss();
                return;
            }
        }
        // The band level range, in millibels, is read once and used to normalize levels here and
        // inside each band listener.
        short min = equalizer.getBandLevelRange()[0];
        short max = equalizer.getBandLevelRange()[1];
        // Index 0 maps to eqBarCant1, up to index 4 and eqBarCant5. Each bar gets its own listener
        // carrying its band index and the level range.
        for (short i = 0; i < 5; i++) {
            SeekBar seekBar = new SeekBar(activity);
            if (i == 0) {
                seekBar = (SeekBar) ((Dialog) dialog).findViewById(R.id.eqBarCant1);
            } else if (i == 1) {
                seekBar = (SeekBar) ((Dialog) dialog).findViewById(R.id.eqBarCant2);
            } else if (i == 2) {
                seekBar = (SeekBar) ((Dialog) dialog).findViewById(R.id.eqBarCant3);
            } else if (i == 3) {
                seekBar = (SeekBar) ((Dialog) dialog).findViewById(R.id.eqBarCant4);
            } else if (i == 4) {
                seekBar = (SeekBar) ((Dialog) dialog).findViewById(R.id.eqBarCant5);
            }
            ((SeekBar[]) seekBars)[i] = seekBar;
            seekBar.setOnSeekBarChangeListener(new EqualizerBandListener(this, i, min, max, 1));
        }
        // Stops at the device's band count. With fewer than five bands, the remaining bars keep
        // their layout progress and their array entries keep their earlier values.
        for (short i = 0; i < 5 && i < equalizer.getNumberOfBands(); i++) {
            // Maps a band level into the range 0 to 100. With a range of -1500..1500, level 0
            // gives (0 + 1500) * 100 / 3000 = 50; the cast to short truncates any fraction.
            short level = (short) ((equalizer.getBandLevel(i) - min) * 100.0f / (max - min));
            bandLevels[i] = (int) level;
            savedBandLevels[i] = (int) level;
            ((SeekBar[]) seekBars)[i].setProgress((int) level);
        }
        List<String> titles = new ArrayList<>();
        // Collects every preset name the equalizer reports, in preset index order, for the
        // horizontal list.
        for (short i = 0; i < equalizer.getNumberOfPresets(); i = (short) (i + 1)) {
            titles.add(equalizer.getPresetName(i));
        }
        // popup is reassigned here to the preset adapter, which receives the band range, this
        // controller and the stored selection.
        popup = new PresetAdapter(activity, titles, new ActionArgs(this, min, max, activity), selectedPreset);
        rv.setAdapter((RecyclerView.Adapter) popup);
    }
}

/*
 * Seek-bar listener for one equalizer band that turns the bar position into an audio level. mode
 * chooses which shared static state it drives: 0 for EqualizerState, any other value for
 * EqualizerController. owner must be of that same type, because onStartTrackingTouch casts it.
 * Touching a bar moves the preset list back to its first row and copies the saved levels into the
 * live ones. Each change the user makes then sets the band's level and records the progress in
 * both arrays.
 */
package app.music.dialog;

import app.adapter.media.PresetAdapter;
import app.dialog.EqualizerController;

import android.media.audiofx.Equalizer;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

public final class EqualizerBandListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final Object owner;
    public final short band;
    public final short minLevel;
    public final short maxLevel;

    /**
     * minLevel and maxLevel are the band's level bounds in the Equalizer's units (millibels on
     * Android); band indexes the five-slot level arrays.
     */
    public EqualizerBandListener(Object owner, short band, short minLevel, short maxLevel, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.band = band;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    private void applyBar(SeekBar seekBar) {
    }

    private void resetBar(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0 -> {
                // Progress set from code, for example when saved values are restored, is not
                // written back to the equalizer.
                if (fromUser) {
                    Equalizer equalizer = EqualizerState.equalizer;
                    short min = this.minLevel;
                    // maps the 0-100 progress onto the band's level range
                    short level = (short) ((int) ((float) (this.maxLevel - min) * (float) progress / 100.0F + (float) min));
                    short band = this.band;
                    // Example: min -1500, max 1500, progress 75 gives 3000 * 75 / 100 - 1500 =
                    // 750; the cast to int drops any fraction.
                    equalizer.setBandLevel(band, level);
                    // Stores the 0-100 progress, not the level, so band must be below 5 to fit the
                    // arrays.
                    EqualizerState.bandLevels[band] = progress;
                    EqualizerState.savedBandLevels[band] = progress;
                }
            }
            default -> {
                if (fromUser) {
                    Equalizer equalizer = EqualizerController.equalizer;
                    short min = this.minLevel;
                    // Same mapping as mode 0, but applied to EqualizerController's equalizer and
                    // arrays.
                    short level = (short) ((int) ((float) (this.maxLevel - min) * (float) progress / 100.0F + (float) min));
                    short band = this.band;
                    equalizer.setBandLevel(band, level);
                    EqualizerController.bandLevels[band] = progress;
                    EqualizerController.savedBandLevels[band] = progress;
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0 -> {
                EqualizerState state = (EqualizerState) this.owner;
                PresetAdapter presets = state.adapter;
                // Moves the preset highlight to the first row and refreshes the list so the change
                // shows.
                presets.selectedPosition = 0;
                presets.notifyDataSetChanged();
                state.recyclerView.smoothScrollToPosition(0);
                // Copies all five saved progress values over the live ones, matching the length of
                // both arrays.
                System.arraycopy(EqualizerState.savedBandLevels, 0, EqualizerState.bandLevels, 0, 5);
            }
            default -> {
                EqualizerController controller = (EqualizerController) this.owner;
                // These casts succeed only while the controller's popup is a PresetAdapter and its
                // contentView is a RecyclerView.
                PresetAdapter presets = (PresetAdapter) controller.popup;
                presets.selectedPosition = 0;
                presets.notifyDataSetChanged();
                ((RecyclerView) controller.contentView).smoothScrollToPosition(0);
                System.arraycopy(EqualizerController.savedBandLevels, 0, EqualizerController.bandLevels, 0, 5);
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0 -> {
            }
            default -> {
            }
        }
    }
}

package app.music.dialog;

import app.adapter.media.PresetAdapter;

import app.dialog.EqualizerController;

import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

// Equalizer band SeekBar change listener
public final class EqualizerBandListener implements SeekBar.OnSeekBarChangeListener {
    public final short band;
    public final short minLevel;
    public final short maxLevel;
    public final int mode;
    public final Object owner;

    public EqualizerBandListener(Object owner, short band, short minLevel, short maxLevel, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.band = band;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }
    
    private final void applyBar(SeekBar seekBar) {
        
    }
    
    private final void resetBar(SeekBar seekBar) {
        
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                if (!fromUser) return;
                short level = (short) (minLevel + (maxLevel - minLevel) * progress / 100.0f);
                EqualizerState.equalizer.setBandLevel(band, level);
                EqualizerState.bandLevels[band] = progress;
                EqualizerState.savedBandLevels[band] = progress;
            }
            break;
            default: {
                if (!fromUser) {
                    return;
                } else {
                    short level = (short) (minLevel + (maxLevel - minLevel) * progress / 100.0f);
                    EqualizerController.equalizer.setBandLevel(band, level);
                    EqualizerController.bandLevels[band] = progress;
                    EqualizerController.savedBandLevels[band] = progress;
                }
            }
            break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                EqualizerState eqState = (EqualizerState) owner;
                PresetAdapter presetAdapter = eqState.adapter;
                presetAdapter.selectedPosition = 0;
                presetAdapter.notifyDataSetChanged();
                eqState.recyclerView.smoothScrollToPosition(0);
                System.arraycopy(EqualizerState.savedBandLevels, 0, EqualizerState.bandLevels, 0, 5);
            }
            break;
            default: {
                EqualizerController eq = (EqualizerController) owner;
                PresetAdapter presetAdapter = (PresetAdapter) eq.adapter;
                presetAdapter.selectedPosition = 0;
                presetAdapter.notifyDataSetChanged();
                ((RecyclerView) eq.recyclerView).smoothScrollToPosition(0);
                System.arraycopy(EqualizerController.savedBandLevels, 0, EqualizerController.bandLevels, 0, 5);
            }
            break;
        }

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

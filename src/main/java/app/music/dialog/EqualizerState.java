/*
 * Holds one equalizer screen's views next to static audio effects, preset index and band levels
 * that every instance shares. EqualizerBandListener in mode 0 reads and writes the statics.
 */
package app.music.dialog;

import app.adapter.media.PresetAdapter;

import android.app.Dialog;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import pvm.hd.video.player.view.AnalogController;

public final class EqualizerState {
    public AnalogController bassController;

    public AnalogController virtualizerController;
    public RecyclerView recyclerView;

    public SeekBar[] bandSeekBars;

    public PresetAdapter adapter;
    public static Equalizer equalizer;
    public static BassBoost bassBoost;
    public static Virtualizer virtualizer;
    public Dialog dialog;
    public static int currentPreset;

    /**
     * Five slots indexed by band, holding 0-100 seek bar progress rather than equalizer levels.
     */
    public static final int[] bandLevels = new int[5];
    public static final int[] savedBandLevels = new int[5];
}

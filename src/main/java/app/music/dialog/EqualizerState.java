package app.music.dialog;

import android.app.Dialog;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.media.PresetAdapter;

import pvm.hd.video.player.view.AnalogController;

public final class EqualizerState {
    public static Equalizer       equalizer;
    public static BassBoost       bassBoost;
    public static Virtualizer     virtualizer;

    public static int  currentPreset;
    public static final int[] bandLevels      = new int[5];
    public static final int[] savedBandLevels = new int[5];

    public Dialog dialog;
    public SeekBar[] bandSeekBars;
    public AnalogController bassController;
    public AnalogController virtualizerController;
    public PresetAdapter adapter;
    public RecyclerView recyclerView;

}

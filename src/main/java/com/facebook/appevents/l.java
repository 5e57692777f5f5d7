package com.facebook.appevents;

import app.dialog.EqualizerController;
import app.music.dialog.EqualizerState;
import pvm.hd.video.player.view.AnalogController;

/** App callbacks kept under this name by the shrinker; the kind picks the job. */
public final class l implements AnalogController.OnProgressChangedListener {

    public final int kind;

    public l(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(int progress) {
        switch (kind) {
            case 23:
                // music player virtualizer knob: 0..100 -> strength 0..1000
                if (EqualizerState.virtualizer != null) {
                    EqualizerState.virtualizer.setStrength((short) (progress * 10));
                }
                break;
            case 25:
                // video equalizer bass knob
                if (EqualizerController.bassBoost != null) {
                    EqualizerController.bassBoost.setStrength((short) (progress * 10));
                }
                break;
        }
    }

    /**
     * Kind 24: the last-resort stack trace trimmer of ChainedStackTraceTrimmer. A trace longer than
     * 1024 frames keeps its first and last 512 frames.
     */
    public StackTraceElement[] k(StackTraceElement[] trace) {
        if (trace.length <= 1024) {
            return trace;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(trace, 0, trimmed, 0, 512);
        System.arraycopy(trace, trace.length - 512, trimmed, 512, 512);
        return trimmed;
    }
}

package com.facebook.appevents;

import app.music.dialog.EqualizerState;
import pvm.hd.video.player.view.AnalogController;

/** App callbacks kept under this name by the shrinker; the kind picks the job. */
public final class k_2 implements AnalogController.OnProgressChangedListener {

    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(int progress) {
        switch (kind) {
            case 23:
                // music player bass knob: 0..100 -> strength 0..1000
                if (EqualizerState.bassBoost != null) {
                    EqualizerState.bassBoost.setStrength((short) (progress * 10));
                }
                break;
        }
    }
}

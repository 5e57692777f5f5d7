package com.facebook.internal;

import app.dialog.EqualizerController;
import pvm.hd.video.player.view.AnalogController;

/** App callbacks kept under this name by the shrinker; the kind picks the job. */
public final class i_2 implements AnalogController.OnProgressChangedListener {

    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(int progress) {
        switch (kind) {
            case 25:
                // video equalizer depth (virtualizer) knob
                if (EqualizerController.virtualizer != null) {
                    EqualizerController.virtualizer.setStrength((short) (progress * 10));
                }
                break;
        }
    }
}

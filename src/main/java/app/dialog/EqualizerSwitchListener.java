/*
 * Applies the enable switch to all three shared audio effects and stores the choice in
 * AppUtils.adsEnabled for the next equalizer dialog.
 */
package app.dialog;

import android.widget.CompoundButton;

import pvm.hd.video.player.util.AppUtils;

public final class EqualizerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Requires all three static effects to be non-null when the switch changes.
        EqualizerController.equalizer.setEnabled(checked);
        EqualizerController.bassBoost.setEnabled(checked);
        EqualizerController.virtualizer.setEnabled(checked);
        AppUtils.adsEnabled = checked;
    }
}

/*
 * Resets a player screen's control icons whenever the player control view reports that its
 * controller has gone. The kind given at construction picks the activity type that the stored
 * activity is cast to, so it must match the real activity or the cast throws.
 */
package app.listeners;

import pvm.hd.video.player.activity.BaseLanguageActivity;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;

// kind: 0 = DirectPlayerActivity, otherwise VideoPlayerActivity
public final class ControllerVisibilityListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
    public final int kind;
    public final BaseLanguageActivity activity;

    public ControllerVisibilityListener(BaseLanguageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChange(int i) {
        BaseLanguageActivity activity = this.activity;
        switch(this.kind) {
            case 0:
                // 8 is View.GONE; the controller becoming visible (0) leaves the icons as they
                // are.
                if(i == 8) {
                    ((DirectPlayerActivity)activity).resetControlIcons();
                }
                return;
            default:
                if(i == 8) {
                    ((VideoPlayerActivity)activity).resetControlIcons();
                }
                return;
        }
    }
}

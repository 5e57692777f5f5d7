package O8;

import androidx.activity.OnBackPressedCallback;

import pvm.hd.video.player.activity.BaseLanguageActivity;

// Hands the system back press to the screen's own back hook.
public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseLanguageActivity activity;

    public BackPressCallback(BaseLanguageActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.handleBackPress();
    }
}

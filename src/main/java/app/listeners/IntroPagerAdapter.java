package app.listeners;

import app.slidingpanel.DataSetObservableBase;
import pvm.hd.video.player.activity.IntroActivity;

public final class IntroPagerAdapter extends DataSetObservableBase {

    public final IntroActivity activity;

    public IntroPagerAdapter(IntroActivity activity) {
        this.activity = activity;
    }

}

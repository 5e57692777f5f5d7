package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;

/** The picture-in-picture play/pause actions: "media_control" with control_type 1 plays, 2 pauses. */
public final class c_2 extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3: {
                DirectPlayerActivity activity = (DirectPlayerActivity) owner;
                if (intent != null && activity.mediaControlAction.equals(intent.getAction())) {
                    int type = intent.getIntExtra(activity.extraControlType, 0);
                    if (type == activity.modeSingle) {
                        activity.player.setPlayWhenReady(true);
                    } else if (type == activity.modeAll) {
                        activity.player.setPlayWhenReady(false);
                    }
                }
                return;
            }
            default: {
                VideoPlayerActivity activity = (VideoPlayerActivity) owner;
                if (intent != null && activity.mediaControlAction.equals(intent.getAction())) {
                    int type = intent.getIntExtra(activity.extraControlType, 0);
                    if (type == activity.requestPlay) {
                        activity.player.setPlayWhenReady(true);
                    } else if (type == activity.requestPause) {
                        activity.player.setPlayWhenReady(false);
                    }
                }
            }
        }
    }
}

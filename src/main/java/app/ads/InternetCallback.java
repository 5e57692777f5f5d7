package app.ads;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import config.AdConfig;
import app.tasks.CancelAction;

import pvm.hd.video.player.AppClass;

public final class InternetCallback extends ConnectivityManager.NetworkCallback {

    @Override
    public void onAvailable(Network network) {
        Log.d("PhotoSlidInternet", "Internet Available");
        // Until AdConfig.configLoaded is set, every network that becomes available runs
        // remoteConfig.fetchAndActivate() again and attaches CancelAction(12) to its completion.
        if (!AdConfig.configLoaded) {
            AppClass.remoteConfig.fetchAndActivate().addOnCompleteListener(new CancelAction(12));
            return;
        }
        boolean adsAllowed = AppClass.adsAllowed;
    }

    @Override
    public void onLost(Network network) {
        Log.d("PhotoSlidInternet", "No Internet Available");
    }
}

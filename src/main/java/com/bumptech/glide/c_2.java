package com.bumptech.glide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's own network check, which the code reaches under this name: AppClass hands it the
 * application context, and the ad flows ask it whether a network is connected before loading.
 */
public final class c_2 {
    public static Context a_5;

    public static boolean n() {
        if (a_5 == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) a_5.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

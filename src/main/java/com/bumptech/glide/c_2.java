package com.bumptech.glide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// The app's own "is the network up" check (not a Glide class); AppClass hands it the application context.
public final class c_2 {
    public static Context a_5;

    public static boolean n() {
        if (a_5 == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) a_5.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

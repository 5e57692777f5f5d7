/*
 * Listens for connectivity broadcasts and works out the network state from two sources: the active
 * network info and the no-connectivity extra. It stores the result in connected, then notifies
 * every registered listener. The kind fixed at construction decides which interface each listener
 * is cast to.
 */
package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pvm.hd.video.player.util.ActionCallback;

/**
 * Receives CONNECTIVITY_ACTION and tells its listeners whether the network is up. Kind 0 serves fragments
 * (NetworkStateListener), kind 1 activities (ActionCallback: onActionStart = lost, onActionEnd = back).
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
    public final int kind;
    public String tag = "NetworkStateReceiver";
    public List listeners = new ArrayList();
    /**
     * Null until a broadcast settles the state; while it is null, listeners are told nothing.
     */
    public Boolean connected;

    public NetworkStateReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no extras is ignored, and connected keeps its value.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
            connected = Boolean.TRUE;
        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            connected = Boolean.FALSE;
        }
        Log.i(tag, "onReceive() - connected: " + connected);
        // Loops over a copy, so a listener can add or remove entries from inside its callback
        // without a ConcurrentModificationException.
        for (Object listener : new ArrayList<Object>(listeners)) {
            notifyState(listener);
        }
    }

    private void notifyState(Object listener) {
        // Null listener entries in the list are skipped.
        if (connected == null || listener == null) {
            return;
        }
        // Every entry must match kind; an entry of the other type throws ClassCastException.
        if (kind == 1) {
            if (connected) {
                ((ActionCallback) listener).onActionEnd();
            } else {
                ((ActionCallback) listener).onActionStart();
            }
        } else {
            if (connected) {
                ((NetworkStateListener) listener).onNetworkAvailable();
            } else {
                ((NetworkStateListener) listener).onNetworkUnavailable();
            }
        }
    }
}

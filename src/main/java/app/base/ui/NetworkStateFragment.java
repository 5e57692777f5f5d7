/*
 * Base fragment that turns connectivity broadcasts into two overridable hooks. onViewCreated
 * builds a NetworkStateReceiver, adds this fragment as its listener and replays the last known
 * state. onResume registers the receiver for connectivity changes and onPause unregisters it.
 * Available leads through scheduleAd to showLoading, unavailable through hideAd to hideLoading,
 * and both end hooks are empty here.
 */
package app.base.ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import connectivity.NetworkStateListener;
import connectivity.NetworkStateReceiver;

public class NetworkStateFragment extends Fragment implements NetworkStateListener {

    public NetworkStateReceiver networkReceiver;

    @Override
    public void onNetworkUnavailable() {
        Log.d("IsNetwork", "Base No Internet Available");
        hideAd();
    }

    @Override
    public void onNetworkAvailable() {
        Log.d("IsNetwork", "Base Internet Available");
        scheduleAd();
    }

    // The network hooks go by other names in the subclasses: hideAd/scheduleAd, hideLoading/showLoading.
    public void hideAd() {
        hideLoading();
    }

    public void scheduleAd() {
        showLoading();
    }

    public void hideLoading() {
    }

    public void showLoading() {
    }

    @Override
    public void onResume() {
        // onViewCreated runs before onResume, so networkReceiver is already set when it is
        // registered here.
        requireContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // fragment is resumed.
        requireContext().unregisterReceiver(networkReceiver);
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NetworkStateReceiver receiver = new NetworkStateReceiver(0);
        networkReceiver = receiver;
        Log.i(receiver.tag,
                "addListener() - listeners.add(networkStateReceiverListener) + notifyState(networkStateReceiverListener);");
        receiver.listeners.add(this);
        // Report the last known state to the new listener
        Boolean connected = receiver.connected;
        // A null state reports nothing. True calls onNetworkAvailable and false calls
        // onNetworkUnavailable, so a new view at once reflects the known state.
        if (connected != null) {
            if (connected) {
                onNetworkAvailable();
            } else {
                onNetworkUnavailable();
            }
        }
    }
}

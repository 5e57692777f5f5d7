package connectivity;

// Told by NetworkStateReceiver when the network comes and goes.
public interface NetworkStateListener {
    void onNetworkUnavailable();

    void onNetworkAvailable();
}

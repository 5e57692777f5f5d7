/*
 * Drives two NetworkStateReceiver instances through a loss and a return of connectivity and
 * records, in one shared list, which listener callbacks fire. The receiver built with 1 is given
 * an ActionCallback and the one built with 0 a NetworkStateListener. Both receive the same
 * broadcast intents through direct onReceive calls. Before each broadcast, Robolectric's
 * ConnectivityManager shadow is changed so that the active network a receiver reads agrees with
 * the intent's EXTRA_NO_CONNECTIVITY flag.
 */
package connectivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import pvm.hd.video.player.util.ActionCallback;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {

    @Test
    public void screensHearWhenTheNetworkGoesAndComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        List<String> heard = new ArrayList<>();
        NetworkStateReceiver forActivities = new NetworkStateReceiver(1);
        // For this receiver, the assertion expects a lost network to call onActionStart and a
        // returned network to call onActionEnd.
        forActivities.listeners.add(new ActionCallback() {
            @Override
            public void onActionStart() {
                heard.add("activity: lost");
            }

            @Override
            public void onActionEnd() {
                heard.add("activity: back");
            }
        });
        NetworkStateReceiver forFragments = new NetworkStateReceiver(0);
        forFragments.listeners.add(new NetworkStateListener() {
            @Override
            public void onNetworkUnavailable() {
                heard.add("fragment: lost");
            }

            @Override
            public void onNetworkAvailable() {
                heard.add("fragment: back");
            }
        });

        // The active network is cleared before the loss broadcast, so a receiver that asks
        // ConnectivityManager instead of reading the extra also finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent lost = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        forActivities.onReceive(app, lost);
        forFragments.onReceive(app, lost);

        // A connected Wi-Fi network is installed before the second broadcast, so a receiver that
        // checks the active network finds it connected.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent back = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        forActivities.onReceive(app, back);
        forFragments.onReceive(app, back);

        // The entries alternate between the two receivers in the same order as the onReceive
        // calls, which shows that each receiver notifies its listeners inside onReceive before
        // returning.
        assertEquals(List.of("activity: lost", "fragment: lost", "activity: back", "fragment: back"), heard);
    }
}

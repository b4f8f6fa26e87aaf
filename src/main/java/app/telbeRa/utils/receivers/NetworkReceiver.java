/*
 * Shows a long no-network toast whenever a received broadcast finds no connected active network,
 * and stays silent otherwise.
 */
package app.telbeRa.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import app.telbeRa.R;

/**
 * Tells the user when a connectivity change leaves no network.
 */
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null network means there is no default network, and it is treated the same as a
        // disconnected one.
        if (network == null || !network.isConnected())
            Toast.makeText(context, R.string.no_network, Toast.LENGTH_LONG).show();
    }
}

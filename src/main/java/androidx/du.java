package androidx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import app.telbeRa.Applications;
import app.telbeRa.R;

public class du {
    /**
     * Given the play button's id, starts the live stream when the network is up and tells the
     * user otherwise; 0 (playback just stopped) does nothing.
     */
    public du(Context context, int viewId) {
        if (viewId == 0) return;
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected())
            Applications.playerService.prepareMedia();
        else
            Toast.makeText(context, R.string.no_network, Toast.LENGTH_LONG).show();
    }

    /**
     * Hands the stored string on as it is.
     */
    public static String b(String value) {
        return value;
    }
}

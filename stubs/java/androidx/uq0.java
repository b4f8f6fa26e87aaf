/*
 * Stand-in for the ads SDK's InterstitialAd (obfuscated name uq0). There is no ad server: every
 * load fails with "no fill", reported to the listener on the main thread as the SDK does.
 */
package androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class uq0 {
    public lq0 c;

    public uq0(Context context) {
    }

    public void c(String adUnitId) {
    }

    public void b(lq0 listener) {
        c = listener;
    }

    public void a(nq0 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (c != null) c.x(new vq0());
        });
    }

    public void e() {
        Log.w("InterstitialAd", "The interstitial wasn't loaded yet.");
    }
}

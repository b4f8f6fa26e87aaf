/* Stand-in for the mobile-ads SDK's initialiser (obfuscated name bp0): z(Context) initialise, I(boolean) mute. No ad server. */
package androidx;

import android.content.Context;
import android.util.Log;

public class bp0 {
    public static void z(Context context) {
        Log.i("MobileAds", "initialized");
    }

    public static void I(boolean muted) {
    }
}

/* Stand-in for Firebase Crashlytics (obfuscated name og6): a() the instance, b(boolean) crash collection on or off (logged). */
package androidx;

import android.util.Log;

public class og6 {
    private static final og6 instance = new og6();

    public static og6 a() {
        return instance;
    }

    public void b(boolean enabled) {
        Log.i("Crashlytics", "collection " + enabled);
    }
}

/* Stand-in for FirebaseApp (obfuscated name ye6): e(Context) initialises it; there is no Firebase server, it only logs. */
package androidx;

import android.content.Context;
import android.util.Log;

public class ye6 {
    public static ye6 e(Context context) {
        Log.i("FirebaseApp", "initialized for " + context.getPackageName());
        return new ye6();
    }
}

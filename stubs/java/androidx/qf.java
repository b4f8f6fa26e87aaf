/*
 * Stand-in for MultiDex (obfuscated name qf): a_5 tells whether the VM loads every class itself (true
 * on the JVM, so c(...) is never needed; it would only log).
 */
package androidx;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class qf {
    public static final boolean a_5 = true;

    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolder, String prefix, boolean reinstall) {
        Log.i("MultiDex", "nothing to install for " + sourceApk);
    }
}

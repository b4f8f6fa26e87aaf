/* Stand-in for split-install (obfuscated name cd6): a(Context, boolean) installs splits; the JVM has none to install. */
package androidx;

import android.content.Context;

public class cd6 {
    public static boolean a(Context context, boolean verify) {
        return true;
    }
}

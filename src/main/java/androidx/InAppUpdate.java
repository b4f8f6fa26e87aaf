package androidx;

import android.util.Log;

/**
 * The in-app update check: a the update manager, a_5 its install-state listener.
 */
public class InAppUpdate {
    public oz5 a;
    public final oz5.a a_5 = status -> Log.i("InAppUpdate", "install status " + status);
}

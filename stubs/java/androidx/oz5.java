/*
 * Stand-in for Play's in-app AppUpdateManager (obfuscated name oz5). There is no store: e() answers
 * that no update is available, so a(listener) keeps no install-state listener: no install runs.
 */
package androidx;

import android.app.Activity;
import android.content.Context;

public class oz5 {
    public interface a {
        void a(int installStatus);
    }

    public static oz5 k(Context context) {
        return new oz5();
    }

    public void a(a listener) {
    }

    public te6<f66> e() {
        return new te6<>(new f66(f66.UPDATE_NOT_AVAILABLE));
    }

    /** Would start the store's update screen; with no store there is nothing to start. */
    public boolean d(f66 info, int updateType, Activity activity, int requestCode) {
        return info.a() == f66.UPDATE_AVAILABLE;
    }
}

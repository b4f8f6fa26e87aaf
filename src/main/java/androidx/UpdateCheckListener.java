package androidx;

import android.app.Activity;

/**
 * Answer of the update check: starts the immediate update when one is available and allowed.
 */
public class UpdateCheckListener implements te6.a<f66> {
    public static final int IMMEDIATE = 1;
    public final InAppUpdate a;
    public final Activity b;
    public final int c;

    public UpdateCheckListener(InAppUpdate helper, Activity activity, int requestCode) {
        a = helper;
        b = activity;
        c = requestCode;
    }

    @Override
    public void a(f66 info) {
        if (info.a() == f66.UPDATE_AVAILABLE && info.b(IMMEDIATE))
            a.a.d(info, IMMEDIATE, b, c);
    }
}

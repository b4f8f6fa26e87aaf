package androidx;

import android.app.Activity;

/**
 * Answer of the update check: starts the immediate update when one is available and allowed.
 */
public class UpdateCheckListener implements te6.a<f66> {
    public static final int IMMEDIATE = 1;
    public final InAppUpdate updateHelper;
    public final Activity activity;
    public final int requestCode;

    public UpdateCheckListener(InAppUpdate helper, Activity activity, int requestCode) {
        updateHelper = helper;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void a(f66 info) {
        if (info.a() == f66.UPDATE_AVAILABLE && info.b(IMMEDIATE))
            updateHelper.a.d(info, IMMEDIATE, activity, requestCode);
    }
}

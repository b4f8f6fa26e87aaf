/* Stand-in for AndroidX's ActivityCompat request below API 23: answers with the install-time grants. */
package androidx;

import android.app.Activity;

public class s6 implements Runnable {
    private final String[] permissions;
    private final Activity activity;
    private final int requestCode;

    public s6(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        final int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = activity.getPackageManager().checkPermission(permissions[i], activity.getPackageName());
        }
        // ActivityCompat answers only activities implementing its callback; this calls any
        // activity.
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}

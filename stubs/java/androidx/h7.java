/* Stand-in for AndroidX's ContextCompat: a(context, permission) whether this process holds it. */
package androidx;

import android.content.Context;
import android.os.Process;

public class h7 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}

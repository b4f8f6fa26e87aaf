/* Stand-in for Play Core's task executors (obfuscated name je6): a runs each task on the main thread. */
package androidx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class je6 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}

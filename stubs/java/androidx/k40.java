/*
 * Stand-in for the image loading library's executors (obfuscated name k40): a runs the
 * callbacks on the main thread, b runs them on the loading thread.
 */
package androidx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k40 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor b = Runnable::run;
}

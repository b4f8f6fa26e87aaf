/* Stand-in for the image loader's executors: a on the main thread, b on the loading thread. */
package androidx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k40 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor b = Runnable::run;
}

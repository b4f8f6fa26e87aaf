/* Adapter (obfuscated RealCall name r57): hands on to OkHttp 3's Call. */
package androidx;

import okhttp3.Call;
import okhttp3.Callback;

public final class r57 implements y37 {
    public final Call a;

    public r57(Call call) {
        a = call;
    }

    /** Runs the call on OkHttp's own thread and answers the callback there. */
    public void f(Callback callback) {
        a.enqueue(callback);
    }
}

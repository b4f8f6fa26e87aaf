/* Stand-in for the image loader's future target: get() waits for the bitmap, throws when the load failed. */
package androidx;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class n30 implements kv.a {
    private final CountDownLatch done = new CountDownLatch(1);
    private Bitmap bitmap;

    public n30(int width, int height) {
    }

    @Override
    public void a(Bitmap loaded) {
        bitmap = loaded;
        done.countDown();
    }

    @Override
    public void b(Drawable error) {
        done.countDown();
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        if (bitmap == null) throw new ExecutionException(new Exception("load failed"));
        return bitmap;
    }
}

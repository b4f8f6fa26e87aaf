/* Stand-in for the image loader (b), its retriever (c(..).g(..)) and request manager (h): d() a bitmap request; a memory cache. */
package androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class gv {
    private static gv instance;
    public final Context a;
    /** Loaded bitmaps by source, up to an eighth of the VM's memory. */
    public final LruCache<String, Bitmap> b = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private gv(Context context) {
        a = context;
    }

    public static synchronized gv b(Context context) {
        if (instance == null || instance.a != context.getApplicationContext()) instance = new gv(context.getApplicationContext());
        return instance;
    }

    public static gv c(Context context) {
        return b(context);
    }

    public static gv h(Context context) {
        return b(context);
    }

    public gv g(Context context) {
        return this;
    }

    public kv d() {
        return new kv(this);
    }

    public void onLowMemory() {
        b.evictAll();
    }

    /** At TRIM_MEMORY_BACKGROUND (40) and above all goes; at UI_HIDDEN (20) or RUNNING_CRITICAL (15), half. */
    public void e(int level) {
        if (level >= 40) b.evictAll();
        else if (level >= 20 || level == 15) b.trimToSize(b.maxSize() / 2);
    }
}

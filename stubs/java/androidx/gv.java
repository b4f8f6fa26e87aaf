/*
 * Stand-in for the image loading library's entry point (obfuscated name gv), in one class: the
 * loader itself (b(Context): onLowMemory(), e(level) release its memory cache), its retriever
 * (c(Context).g(Context)) and its request manager (h(Context)), whose d() starts a bitmap
 * request (kv).
 */
package androidx;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class gv {
    private static gv instance;

    public final Context a;
    /** Loaded bitmaps by source, up to an eighth of the VM's memory. */
    public final LruCache<String, Bitmap> b = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private gv(Context context) {
        a = context.getApplicationContext();
    }

    public static synchronized gv b(Context context) {
        if (instance == null || instance.a != context.getApplicationContext()) instance = new gv(context);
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

    public void e(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            b.evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            b.trimToSize(b.maxSize() / 2);
        }
    }
}

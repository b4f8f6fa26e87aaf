/*
 * Stand-in for the image loading library's bitmap request (obfuscated name kv): B(source) the
 * image (file:///android_asset/..., content:, file:, android.resource: or http(s): URL), a(p30)
 * and e(int) the options, y(target, listener, options, executor) decodes it on a background
 * thread and hands the bitmap (or the failure) to the listener and the target through the executor.
 */
package androidx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

public class kv extends p30 {
    /** What receives the result: a(bitmap) when loaded, b(error drawable or null) when it failed. */
    public interface a {
        void a(Bitmap bitmap);

        default void b(Drawable error) {
        }
    }

    private static final String ASSETS = "file:///android_asset/";
    private final gv g;
    private String model;

    kv(gv loader) {
        g = loader;
    }

    public kv B(String source) {
        model = source;
        return this;
    }

    public kv a(p30 options) {
        a = options.a;
        return this;
    }

    public void y(final a target, final a listener, final p30 options, final Executor executor) {
        new Thread(() -> {
            Bitmap bitmap = model == null ? null : g.b.get(model);
            if (bitmap == null) {
                try (InputStream in = open()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (bitmap != null) g.b.put(model, bitmap);
            }
            final Bitmap result = bitmap;
            executor.execute(() -> {
                Drawable error = result != null || options.a == 0 ? null : g.a.getResources().getDrawable(options.a, null);
                for (a each : listener == null || listener == target ? new a[]{target} : new a[]{listener, target}) {
                    if (result != null) each.a(result);
                    else each.b(error);
                }
            });
        }).start();
    }

    private InputStream open() throws Exception {
        if (model.startsWith(ASSETS)) return g.a.getAssets().open(model.substring(ASSETS.length()));
        if (model.startsWith("http:") || model.startsWith("https:")) return new URL(model).openConnection().getInputStream();
        Uri uri = Uri.parse(model);
        return g.a.getContentResolver().openInputStream(uri.getScheme() == null ? Uri.fromFile(new java.io.File(model)) : uri);
    }
}

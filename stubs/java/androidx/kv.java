/* Stand-in for the image loader's bitmap request: decodes assets, content:, file:, http(s): on a thread, answers through the executor. */
package androidx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

public class kv extends p30 {
    /** Receives a(bitmap) when loaded, b(error drawable or null) when it failed. */
    public interface a {
        void a(Bitmap bitmap);

        default void b(Drawable error) {
        }
    }

    private final gv g;
    private String model;

    kv(gv loader) {
        g = loader;
    }

    public kv B(String source) {
        model = source;
        return this;
    }

    /**
     * Only the error drawable is taken from the options; Glide's apply merges every option set on
     * them.
     */
    public kv a(p30 options) {
        a = options.a;
        return this;
    }

    public void y(a target, a listener, p30 options, Executor executor) {
        new Thread(() -> {
            Bitmap bitmap = g.b.get(model);
            if (bitmap == null) {
                try (InputStream in = model.startsWith("file:///android_asset/") ? g.a.getAssets().open(model.substring(22))
                        : model.matches("https?:.*") ? new URL(model).openStream()
                        : g.a.getContentResolver().openInputStream(model.contains(":") ? Uri.parse(model) : Uri.fromFile(new File(model)))) {
                    bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) g.b.put(model, bitmap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            final Bitmap result = bitmap;
            executor.execute(() -> {
                final Drawable error = result != null || options.a == 0 ? null : g.a.getDrawable(options.a);
                for (a each : listener == null || listener == target ? new a[]{target} : new a[]{listener, target}) {
                    if (result != null) each.a(result);
                    else each.b(error);
                }
            });
        }).start();
    }
}

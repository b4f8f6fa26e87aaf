/*
 * Static helpers that build a time-based JPEG file name, draw wrapped text onto a copy of a
 * bitmap, open a crop screen under request code 6709 and share plain text through a chooser.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;

public class ji {
    public static String a() {
        // Names repeat only if two calls fall in the same millisecond.
        return "imagem_" + System.currentTimeMillis() + ".jpg";
    }

    /** The text over a copy of the bitmap: size and border width in dp, at the top (NORMAL), centre or bottom. */
    public static Bitmap b(Context context, TextPaint paint, Bitmap bitmap, String text, float border, int size, Layout.Alignment alignment) {
        final float density = context.getResources().getDisplayMetrics().density;
        // The source bitmap is left as it is, and drawing goes onto this mutable copy.
        final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        paint.setTextSize(size * density);
        // The border is the paint's shadow (EditorStateActivity.C); its colour can be read back from API 29 on.
        if (Build.VERSION.SDK_INT >= 29) paint.setShadowLayer(border * density, 0, 0, paint.getShadowLayerColor());
        // A tenth of the width on each side, e.g. 100 px on a 1000 px image, which leaves 800 px
        // for the text.
        final int margin = copy.getWidth() / 10;
        final StaticLayout layout = new StaticLayout(text == null ? "" : text, paint, copy.getWidth() - 2 * margin,
                Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        // Height left over after the text. E.g. with image 1000, text 200 and margin 100, the
        // text's top sits at 100 at the top, 400 centred and 700 at the bottom.
        final int free = copy.getHeight() - layout.getHeight();
        final float top = alignment == Layout.Alignment.ALIGN_NORMAL ? margin
                : alignment == Layout.Alignment.ALIGN_OPPOSITE ? free - margin : free / 2f;
        final Canvas canvas = new Canvas(copy);
        canvas.translate(margin, top);
        layout.draw(canvas);
        return copy;
    }

    public static void d(Activity activity, Uri uri) {
        final Uri output = Uri.fromFile(new File(activity.getCacheDir(), "cropped.jpg"));
        // Every crop targets the same cropped.jpg in the cache directory.
        activity.startActivityForResult(new Intent(activity, CropImageActivity.class).setData(uri).putExtra("output", output), 6709);
    }

    public static void m(Context context, String subject, String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, subject));
    }
}

package androidx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextPaint;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The editor's state: a border width, b border colour, c background drawable (0: none), d text
 * colour, e text size, f background colour, a_9 the picture shown, a_10 the extras, a_11 the
 * position, a_12 its view, a_13 and a_14 the open dialogs, a_15 the chosen font file, b_3 the
 * background, b_4 the text.
 */
public class hs extends b0 {
    public float a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public Bitmap a_9;
    public Bundle a_10;
    public Layout.Alignment a_11;
    public ImageView a_12;
    public a0 a_13;
    public MaterialDialog a_14;
    public String a_15;
    public Bitmap b_3;
    public String b_4;

    /** Builds the picture anew from drawable c, or from colour f when c is 0. */
    public Bitmap A() {
        if (c != 0) {
            b_3 = BitmapFactory.decodeResource(getResources(), c);
        } else {
            b_3 = Bitmap.createBitmap(b_3 != null ? b_3.getWidth() : 512, b_3 != null ? b_3.getHeight() : 512, Bitmap.Config.ARGB_8888);
            b_3.eraseColor(f);
        }
        return B();
    }

    /** Writes the text over the background b_3. */
    public Bitmap B() {
        return ji.b(this, C(), b_3, b_4, a, e, a_11);
    }

    public TextPaint C() {
        final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(d);
        paint.setShadowLayer(a, 0, 0, b);
        paint.setTypeface(a_15 == null ? Typeface.createFromAsset(getAssets(), "fonts/tienneregular.otf") : Typeface.createFromFile(a_15));
        return paint;
    }
}

/*
 * Keeps the picture editor's settings and rebuilds the picture from them. A() remakes the
 * background bitmap b_3, then calls B(). B() draws the text b_4 onto that background with the
 * paint from C(). After a text-style change, B() alone is enough; after a background change, A()
 * is needed.
 */
package androidx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextPaint;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;

/** Editor state: a/b border width/colour, c drawable (0: colour f), d/e text colour/size, a_11 position, a_15 font file, b_3 background, b_4 text. */
public class EditorStateActivity extends b0 {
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

    public Bitmap A() {
        if (c != 0) {
            b_3 = BitmapFactory.decodeResource(getResources(), c);
        } else {
            // A plain-colour background keeps the size of the previous background, or 512 by 512
            // when there is none yet, and is then filled with colour f.
            b_3 = Bitmap.createBitmap(b_3 != null ? b_3.getWidth() : 512, b_3 != null ? b_3.getHeight() : 512, Bitmap.Config.ARGB_8888);
            b_3.eraseColor(f);
        }
        return B();
    }

    public Bitmap B() {
        // Text size e, border width a and alignment a_11 are handed to ji.b together with the
        // paint and background.
        return ji.b(this, C(), b_3, b_4, a, e, a_11);
    }

    public TextPaint C() {
        final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(d);
        // The shadow with radius a and colour b is drawn around the glyphs as the text's border; a
        // radius of 0 draws no shadow.
        paint.setShadowLayer(a, 0, 0, b);
        // With no font file chosen, the typeface comes from the bundled asset font; otherwise it
        // is loaded from the file path held in a_15.
        paint.setTypeface(a_15 == null ? Typeface.createFromAsset(getAssets(), "fonts/tienneregular.otf") : Typeface.createFromFile(a_15));
        return paint;
    }
}

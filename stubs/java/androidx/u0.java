/*
 * Stand-in for the drawer toggle's arrow drawable (obfuscated name u0): three white bars that turn
 * a quarter turn as the drawer opens (progress 0 closed, 1 open).
 */
package androidx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class u0 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
    public float a;

    public u0() {
        paint.setColor(0xFFFFFFFF);
    }

    public void e(float progress) {
        a = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        float s = size, bar = s / 12;
        canvas.save();
        canvas.rotate(90 * a, getBounds().exactCenterX(), getBounds().exactCenterY());
        for (int i = 0; i < 3; i++) {
            float y = getBounds().top + s / 4 + i * s / 4;
            canvas.drawRect(getBounds().left + s / 6, y - bar / 2, getBounds().left + s * 5 / 6, y + bar / 2, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Stand-in for the colour picker's wheel view: rings of colour dots (setDensity: how many rings),
 * hue round the wheel and saturation from the centre out, at the lightness set; a touch picks the
 * nearest dot, which is ringed.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    public WHEEL_TYPE a = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private final float[] hsv = {0, 0, 1};
    private int color = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        final int side = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(side, side);
    }

    public void setDensity(int rings) {
        density = Math.max(2, rings);
        invalidate();
    }

    public void setColor(int value) {
        Color.colorToHSV(color = value, hsv);
        invalidate();
    }

    public void setLightness(float value) {
        hsv[2] = value;
        color = Color.HSVToColor(hsv);
        invalidate();
    }

    public float getLightness() {
        return hsv[2];
    }

    public int getSelectedColor() {
        return color;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float step = radius() / density, cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int ring = 0; ring < density; ring++) {
            final int dots = ring == 0 ? 1 : ring * 6;
            for (int k = 0; k < dots; k++) {
                final double angle = 2 * Math.PI * k / dots;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), ring / (density - 1f), hsv[2]}));
                canvas.drawCircle(cx + (float) (Math.cos(angle) * ring * step), cy + (float) (Math.sin(angle) * ring * step), step * 0.4f, paint);
            }
        }
        final double at = Math.toRadians(hsv[0]);
        final float r = hsv[1] * (density - 1) * step;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(step * 0.12f);
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) (Math.cos(at) * r), cy + (float) (Math.sin(at) * r), step * 0.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        final float step = radius() / density;
        final int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step));
        final int dots = ring == 0 ? 1 : ring * 6;
        final double angle = (Math.atan2(dy, dx) + 2 * Math.PI) % (2 * Math.PI);
        hsv[0] = (float) Math.toDegrees(2 * Math.PI * (Math.round(angle * dots / (2 * Math.PI)) % dots) / dots);
        hsv[1] = ring / (density - 1f);
        color = Color.HSVToColor(hsv);
        invalidate();
        return true;
    }
}

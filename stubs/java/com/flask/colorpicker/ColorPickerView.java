/* Stand-in for the colour picker's wheel: rings of colour dots (hue round, saturation out); a touch picks one. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { CIRCLE }

    public final float[] hsv = {0, 0, 1};
    private int density = 10, color = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int rings) {
        density = Math.max(2, rings);
        invalidate();
    }

    public void setColor(int value) {
        Color.colorToHSV(color = value, hsv);
        invalidate();
    }

    /** Takes hue, saturation and lightness from hsv. */
    public void pick() {
        color = Color.HSVToColor(hsv);
        invalidate();
    }

    public int getSelectedColor() {
        return color;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(widthSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float step = getWidth() / 2f / density;
        for (int ring = 0; ring < density; ring++) {
            for (int k = 0, dots = Math.max(1, ring * 6); k < dots; k++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.HSVToColor(new float[]{360f * k / dots, ring / (density - 1f), hsv[2]}));
                dot(canvas, 360f * k / dots, ring * step, step * 0.4f);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(step * 0.12f);
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        dot(canvas, hsv[0], hsv[1] * (density - 1) * step, step * 0.5f);
    }

    private void dot(Canvas canvas, float degrees, float from, float radius) {
        final double at = Math.toRadians(degrees);
        canvas.drawCircle(getWidth() / 2f + (float) (Math.cos(at) * from), getHeight() / 2f + (float) (Math.sin(at) * from), radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        final int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) * 2 * density / getWidth()));
        final int dots = Math.max(1, ring * 6);
        hsv[0] = 360f * Math.round((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360 * dots / 360) / dots % 360;
        hsv[1] = ring / (density - 1f);
        pick();
        return true;
    }
}

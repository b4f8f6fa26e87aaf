/*
 * Stand-in for AndroidX's DrawerLayout, on FrameLayout: a child with a layout_gravity is a drawer,
 * hidden until opened. a_9 the listeners told of opening and closing, n(int) whether the drawer on
 * that side is open, b(int) closes it, open(int) opens it.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {

    /** Told when a drawer opens (a) or closes (b). */
    public interface c {
        void a(View drawer);

        void b(View drawer);
    }

    public List<c> a_9;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++)
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY)
                getChildAt(i).setVisibility(GONE);
    }

    private View drawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            int g = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            if (g != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side)
                return getChildAt(i);
        }
        return null;
    }

    public boolean n(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void open(int gravity) {
        View drawer = drawer(gravity);
        if (drawer == null || n(gravity)) return;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (a_9 != null) for (c listener : a_9) listener.a(drawer);
    }

    public void b(int gravity) {
        View drawer = drawer(gravity);
        if (drawer == null || !n(gravity)) return;
        drawer.setVisibility(GONE);
        if (a_9 != null) for (c listener : a_9) listener.b(drawer);
    }

    /** A touch beside an open drawer closes it and reaches nothing underneath. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = ((LayoutParams) child.getLayoutParams()).gravity;
            if (g != LayoutParams.UNSPECIFIED_GRAVITY && child.getVisibility() == VISIBLE
                    && (event.getX() < child.getLeft() || event.getX() >= child.getRight())) {
                b(g);
                return true;
            }
        }
        return false;
    }
}

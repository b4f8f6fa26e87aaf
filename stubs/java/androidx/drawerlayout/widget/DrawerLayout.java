/*
 * Stand-in for AndroidX's DrawerLayout, built on FrameLayout: the first child is the content, a child
 * with a horizontal layout_gravity is a drawer, hidden until opened. a_9 holds the listeners told of
 * opening and closing, n(int) tells whether the drawer on that side is open, b(int) closes it,
 * open(int) opens it.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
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
            if (side(getChildAt(i)) != 0) getChildAt(i).setVisibility(GONE);
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0
                : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View drawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++)
            if (side(getChildAt(i)) == wanted) return getChildAt(i);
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
}

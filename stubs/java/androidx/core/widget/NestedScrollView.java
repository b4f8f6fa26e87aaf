/* Stand-in for AndroidX's NestedScrollView: the framework ScrollView, with B(dx, dy, duration, ...) its smooth scroll by dx, dy. */
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void B(int dx, int dy, int duration, boolean withNestedScrolling) {
        smoothScrollBy(dx, dy);
    }
}

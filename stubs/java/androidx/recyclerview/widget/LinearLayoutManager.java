/* Stand-in for AndroidX's LinearLayoutManager: only the orientation, which RecyclerView applies. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int a;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        a = orientation;
    }
}

/*
 * Stand-in for AndroidX's RecyclerView: a LinearLayout that lays out every item its adapter
 * gives (no recycling), and lays them out again whenever the adapter reports a change.
 * RecyclerView.e is the adapter, with its data observable a (b() changed, d(int, int) removed).
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = 1;

    private e<?> adapter;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populate();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The real RecyclerView lays out nothing until it has a layout manager; here items show in
        // a vertical column from the start.
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        // A layout manager of any other type is ignored here, unlike the real view, which hands it
        // the layout.
        if (layout instanceof LinearLayoutManager)
            setOrientation(((LinearLayoutManager) layout).a);
    }

    public void setAdapter(e<?> newAdapter) {
        if (adapter != null) adapter.a.unregisterObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.a.registerObserver(observer);
        populate();
    }

    /** Scrolls the item at that position into view. */
    public void m0(int position) {
        View child = getChildAt(position);
        if (child != null)
            requestChildRectangleOnScreen(child, new Rect(0, 0, child.getWidth(), child.getHeight()), true);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void populate() {
        removeAllViews();
        if (adapter == null) return;
        e raw = adapter;
        for (int i = 0; i < raw.getItemCount(); i++) {
            ViewHolder holder = raw.onCreateViewHolder(this, raw.getItemViewType(i));
            raw.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public abstract static class LayoutManager {
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    /** The adapter's data observable. */
    public static class a extends Observable<AdapterDataObserver> {
        public void b() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }

        public void d(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public abstract static class e<VH extends ViewHolder> {
        public final a a = new a();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            a.b();
        }
    }
}

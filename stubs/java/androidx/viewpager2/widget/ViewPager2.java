/*
 * Stand-in for AndroidX's ViewPager2: shows the current page of its adapter (a RecyclerView.e),
 * built again when the adapter reports a change; a_7.a holds the page-change callbacks.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {
    public final b a_7 = new b();
    private RecyclerView.e<?> adapter;
    private int current;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            show();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            show();
        }
    };

    /** The page-change callbacks. */
    public static class b {
        public final ArrayList<e> a = new ArrayList<>();
    }

    /** A page-change callback: c(position) when a page is selected. */
    public abstract static class e {
        public void c(int position) {
        }
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.e<?> newAdapter) {
        if (adapter != null) adapter.a.unregisterObserver(observer);
        adapter = newAdapter;
        current = 0;
        if (adapter != null) adapter.a.registerObserver(observer);
        show();
    }

    public RecyclerView.e<?> getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (item == current) return;
        current = item;
        show();
        for (e callback : new ArrayList<>(a_7.a)) callback.c(item);
    }

    public void setUserInputEnabled(boolean enabled) {
    }

    /**
     * Ignored: ViewPager2 keeps that many pages built on each side, but here only the current page
     * exists.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void show() {
        removeAllViews();
        RecyclerView.e raw = adapter;
        if (raw == null || raw.getItemCount() == 0) return;
        current = Math.min(current, raw.getItemCount() - 1);
        RecyclerView.ViewHolder holder = raw.onCreateViewHolder(this, raw.getItemViewType(current));
        raw.onBindViewHolder(holder, current);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

/*
 * Stand-in for Material's TabLayoutMediator (obfuscated name a56): keeps a TabLayout's tabs in step
 * with a ViewPager2's adapter. a_5 adapter, a_6 its data observer, a_7 tab listener, a_8 attached,
 * a_9 the tabs, a_10 the pager, a the page-change callback, b the strategy that titles each tab.
 */
package androidx;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class a56 {
    public RecyclerView.e<?> a_5;
    public RecyclerView.AdapterDataObserver a_6;
    public TabLayout.c a_7;
    public boolean a_8;
    public final TabLayout a_9;
    public final ViewPager2 a_10;
    public final b b;
    public c a;

    /** Titles the tab at a position. */
    public interface b {
        void a(TextView tab, int position);
    }

    public a56(TabLayout tabs, ViewPager2 pager, b strategy) {
        a_9 = tabs;
        a_10 = pager;
        b = strategy;
    }

    /** Makes one tab per page, titled by the strategy. */
    public void a() {
        a_9.k();
        if (a_5 == null) return;
        for (int i = 0; i < a_5.getItemCount(); i++) {
            TextView tab = a_9.i();
            b.a(tab, i);
            a_9.e(tab);
        }
        a_9.n(a_10.getCurrentItem(), 0F, true, true);
    }

    public class a extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            a();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            a();
        }
    }

    /** Selects the tab of the page the pager moved to. */
    public static class c extends ViewPager2.e {
        public final TabLayout a;

        public c(TabLayout tabs) {
            a = tabs;
        }

        @Override
        public void c(int position) {
            a.n(position, 0F, true, true);
        }
    }

    /** Moves the pager to the selected tab's page. */
    public static class d implements TabLayout.c {
        public final ViewPager2 a;
        public final boolean b;

        public d(ViewPager2 pager, boolean smoothScroll) {
            a = pager;
            b = smoothScroll;
        }

        @Override
        public void a(int position) {
            a.setCurrentItem(position, b);
        }
    }
}

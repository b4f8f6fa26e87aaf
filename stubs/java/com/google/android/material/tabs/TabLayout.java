/*
 * Stand-in for Material's TabLayout: a row of text tabs. b_4 holds the tab-selected listeners,
 * n(position, offset, updateSelected, updateIndicator) marks the tab at that position as selected,
 * and tapping a tab selects it and tells the listeners.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<c> b_4 = new ArrayList<>();

    /** Told the position of the tab the user selects. */
    public interface c {
        void a(int position);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A new tab, not yet added. */
    public TextView i() {
        TextView tab = new TextView(getContext());
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, 3 * pad, pad, 3 * pad);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(Color.WHITE);
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.setOnClickListener(v -> {
            int position = indexOfChild(v);
            n(position, 0F, true, true);
            for (c listener : new ArrayList<>(b_4)) listener.a(position);
        });
        return tab;
    }

    public void e(TextView tab) {
        addView(tab);
    }

    public void k() {
        removeAllViews();
    }

    public void n(int position, float offset, boolean updateSelected, boolean updateIndicator) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(i == position ? 1F : 0.6F);
        }
    }
}

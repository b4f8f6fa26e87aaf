/*
 * Adapter for a grid of background choices: each entry's thumb resource is shown in a square
 * ImageView, with the entry's name as its content description for accessibility.
 */
package androidx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** The backgrounds' grid: one square thumbnail each. */
public class BackgroundsAdapter extends BaseAdapter {
    public final ArrayList<ps> backgrounds;
    public final Context context;

    public BackgroundsAdapter(ArrayList<ps> list, Context context) {
        backgrounds = list;
        this.context = context;
    }

    public int getCount() {
        return backgrounds.size();
    }

    public Object getItem(int position) {
        return backgrounds.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, so every property set below must be set again on each
        // call.
        final ImageView view = convertView != null ? (ImageView) convertView : new ImageView(context);
        // The side is 72 density-independent pixels turned into pixels, e.g. a density of 2.0
        // gives 144 pixels, truncated to an int.
        final int side = (int) (72 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(side, side));
        view.setImageResource(backgrounds.get(position).thumb);
        view.setContentDescription(backgrounds.get(position).name);
        return view;
    }
}

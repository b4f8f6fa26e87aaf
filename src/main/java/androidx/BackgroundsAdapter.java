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
    public final ArrayList<ps> a;
    public final Context b;

    public BackgroundsAdapter(ArrayList<ps> list, Context context) {
        a = list;
        b = context;
    }

    public int getCount() {
        return a.size();
    }

    public Object getItem(int position) {
        return a.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageView view = convertView != null ? (ImageView) convertView : new ImageView(b);
        final int side = (int) (72 * b.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(side, side));
        view.setImageResource(a.get(position).b);
        view.setContentDescription(a.get(position).a);
        return view;
    }
}

/*
 * RecyclerView adapter with one padded TextView row per entry of c, its text sized b_3 sp.
 * VersesLoadedListener swaps in c and b and notifies the adapter, and VerseSizeListener changes
 * b_3 and then calls a.
 */
package androidx;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.telbeRa.book.ui.book.BookActivity;

/**
 * The verses of the chapter, one row each, in text size b_3.
 */
public class VersesAdapter extends RecyclerView.e<RecyclerView.ViewHolder> {
    /**
     * Callback that VerseSizeListener runs after changing b_3, so it must be set before then.
     */
    public a a;
    /** The chapter's text for speech; null until it has loaded. */
    public String b;
    public int b_3 = 18;
    public ArrayList<String> c = new ArrayList<>();
    public final BookActivity activity;

    public interface a {
        void a();
    }

    public VersesAdapter(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(activity);
        // 8 dp in pixels, e.g. 16 px at density 2.0, which gives the sides 32 px and the top and
        // bottom 16 px.
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        return new RecyclerView.ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        // Set on every bind so that recycled rows follow a changed b_3.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, b_3);
        text.setText(c.get(position));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }
}

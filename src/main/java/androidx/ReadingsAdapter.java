/*
 * RecyclerView adapter for the readings pager: one page per ReadingPage in a, each built inside an
 * empty FrameLayout. b holds the matching tab titles, read by position.
 */
package androidx;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.telbeRa.activitys.liturgy.LiturgyActivity;

/**
 * The readings' pages (a) and their tab titles (b).
 */
public class ReadingsAdapter extends RecyclerView.e<RecyclerView.ViewHolder> {
    public final ArrayList<ReadingPage> a = new ArrayList<>();
    public final ArrayList<String> b = new ArrayList<>();
    public ReadingsAdapter(LiturgyActivity activity) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout page = (FrameLayout) holder.itemView;
        // A recycled holder still holds the previous page's view, so it is emptied before the new
        // one is added.
        page.removeAllViews();
        // A new view is built on every bind rather than kept from an earlier one.
        page.addView(a.get(position).createView(page));
    }

    @Override
    public int getItemCount() {
        return a.size();
    }
}

package androidx;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.telbeRa.book.ui.editor.EditorActivity;

import java.util.ArrayList;

/** The fonts by name; picking one applies the font file at the same place in the paths. */
public class FontsAdapter extends RecyclerView.e<RecyclerView.ViewHolder> {
    public final EditorActivity a;
    public final ArrayList<String> b;
    public final ArrayList<String> c;

    public FontsAdapter(EditorActivity activity, ArrayList<String> names, ArrayList<String> paths) {
        a = activity;
        b = names;
        c = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TextView view = new TextView(parent.getContext());
        final int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(18);
        return new RecyclerView.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(b.get(position));
        holder.itemView.setOnClickListener(v -> {
            a.a_15 = c.get(position);
            a.a_9 = a.B();
            a.a_12.setImageBitmap(a.a_9);
            if (a.a_14 != null) a.a_14.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return b.size();
    }
}

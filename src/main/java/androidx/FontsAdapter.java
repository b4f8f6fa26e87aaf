/*
 * Lists font names in a RecyclerView, each row a padded TextView. Tapping a row stores the font
 * file path at the same position as the editor's font, redraws the text over the current
 * background, shows the result and closes the font dialog. names sets the row count; paths must
 * have an entry at every index of names.
 */
package androidx;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.telbeRa.book.ui.editor.EditorActivity;

import java.util.ArrayList;

/** The fonts by name; picking one applies the font file at the same place in the paths. */
public class FontsAdapter extends RecyclerView.e<RecyclerView.ViewHolder> {
    public final EditorActivity activity;
    public final ArrayList<String> names;
    public final ArrayList<String> paths;

    public FontsAdapter(EditorActivity activity, ArrayList<String> names, ArrayList<String> paths) {
        this.activity = activity;
        this.names = names;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TextView view = new TextView(parent.getContext());
        // The 16 dp padding is turned into pixels, e.g. 32 pixels at a density of 2.0.
        final int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(18);
        return new RecyclerView.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(names.get(position));
        // The final position captured here is the one bound now; a row later moved without being
        // rebound would still apply this font.
        holder.itemView.setOnClickListener(v -> {
            activity.a_15 = paths.get(position);
            // Only B() runs here, not A(), so the text is redrawn with the new font while the
            // background bitmap stays as it is.
            activity.a_9 = activity.B();
            activity.a_12.setImageBitmap(activity.a_9);
            if (activity.a_14 != null) activity.a_14.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}

/*
 * Handles a tap in the backgrounds grid: the tapped entry's full image becomes the editor's
 * background, the picture is rebuilt and shown, and the picker dialog closes.
 */
package androidx;

import android.view.View;
import android.widget.AdapterView;

import app.telbeRa.book.ui.editor.EditorActivity;

import java.util.ArrayList;

/** A background picked in the grid: the picture is built anew on its full image. */
public class BackgroundPickedListener implements AdapterView.OnItemClickListener {
    public final EditorActivity activity;
    public final ArrayList<ps> backgrounds;

    public BackgroundPickedListener(EditorActivity activity, ArrayList<ps> list) {
        this.activity = activity;
        backgrounds = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the list handed to this listener, so that list must hold the same
        // entries, in the same order, as the grid shows.
        activity.c = backgrounds.get(position).full;
        activity.a_9 = activity.A();
        activity.a_12.setImageBitmap(activity.a_9);
        // a_13 may be null when the grid was not shown through that dialog, so dismiss is skipped
        // then.
        if (activity.a_13 != null) activity.a_13.dismiss();
    }
}

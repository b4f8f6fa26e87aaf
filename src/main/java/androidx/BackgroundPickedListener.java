package androidx;

import android.view.View;
import android.widget.AdapterView;

import app.telbeRa.book.ui.editor.EditorActivity;

import java.util.ArrayList;

/** A background picked in the grid: the picture is built anew on its full image. */
public class BackgroundPickedListener implements AdapterView.OnItemClickListener {
    public final EditorActivity a;
    public final ArrayList<ps> b;

    public BackgroundPickedListener(EditorActivity activity, ArrayList<ps> list) {
        a = activity;
        b = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        a.c = b.get(position).c;
        a.a_9 = a.A();
        a.a_12.setImageBitmap(a.a_9);
        if (a.a_13 != null) a.a_13.dismiss();
    }
}

package androidx;

import android.content.DialogInterface;

import app.telbeRa.book.ui.editor.EditorActivity;

/** The background colour picked: the picture is built anew on that colour. */
public class BackgroundColourListener implements i60.a {
    public final EditorActivity activity;

    public BackgroundColourListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(DialogInterface dialog, int color) {
        activity.f = color;
        activity.c = 0;
        activity.a_9 = activity.A();
        activity.a_12.setImageBitmap(activity.a_9);
    }
}

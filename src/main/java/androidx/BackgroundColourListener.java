package androidx;

import android.content.DialogInterface;

import app.telbeRa.book.ui.editor.EditorActivity;

/** The background colour picked: the picture is built anew on that colour. */
public class BackgroundColourListener implements i60.a {
    public final EditorActivity a;

    public BackgroundColourListener(EditorActivity activity) {
        a = activity;
    }

    @Override
    public void a(DialogInterface dialog, int color) {
        a.f = color;
        a.c = 0;
        a.a_9 = a.A();
        a.a_12.setImageBitmap(a.a_9);
    }
}

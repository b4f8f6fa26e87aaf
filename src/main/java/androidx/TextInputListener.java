package androidx;

import app.telbeRa.book.ui.editor.EditorActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/** The new text: written over the picture. */
public class TextInputListener implements MaterialDialog.c {
    public final EditorActivity a;

    public TextInputListener(EditorActivity activity) {
        a = activity;
    }

    @Override
    public void a(MaterialDialog dialog, CharSequence input) {
        a.b_4 = input.toString();
        a.a_9 = a.B();
        a.a_12.setImageBitmap(a.a_9);
    }
}

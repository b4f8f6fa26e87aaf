package androidx;

import android.view.View;

import app.telbeRa.book.ui.editor.EditorActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/** Text size picked: small (0), medium (1) or large (2). */
public class TextSizeListener implements MaterialDialog.e {
    public final EditorActivity a;

    public TextSizeListener(EditorActivity activity) {
        a = activity;
    }

    @Override
    public void a(MaterialDialog dialog, View view, int which, CharSequence text) {
        a.e = new int[]{30, 40, 50}[which];
        a.a_9 = a.B();
        a.a_12.setImageBitmap(a.a_9);
    }
}

package androidx;

import android.text.Layout;
import android.view.View;

import app.telbeRa.book.ui.editor.EditorActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/** Position picked: top (0), centre (1) or bottom (2). */
public class TextPositionListener implements MaterialDialog.e {
    public final EditorActivity a;

    public TextPositionListener(EditorActivity activity) {
        a = activity;
    }

    @Override
    public void a(MaterialDialog dialog, View view, int which, CharSequence text) {
        a.a_11 = new Layout.Alignment[]{Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE}[which];
        a.a_9 = a.B();
        a.a_12.setImageBitmap(a.a_9);
    }
}

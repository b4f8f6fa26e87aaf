package androidx;

import android.content.DialogInterface;

import app.telbeRa.book.ui.editor.EditorActivity;

/** Cancels the dialog. */
public class is implements DialogInterface.OnClickListener {
    public final EditorActivity a;

    public is(EditorActivity activity) {
        a = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

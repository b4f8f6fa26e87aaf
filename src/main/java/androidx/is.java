package androidx;

import android.content.DialogInterface;

import app.telbeRa.book.ui.editor.EditorActivity;

/** Cancels the dialog. */
public class is implements DialogInterface.OnClickListener {
    public is(EditorActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

/*
 * A dialog button handler that only cancels its dialog; the editor passed to the constructor is
 * not kept.
 */
package androidx;

import android.content.DialogInterface;

import app.telbeRa.book.ui.editor.EditorActivity;

/** Cancels the dialog. */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(EditorActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

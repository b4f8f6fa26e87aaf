/*
 * Dialog button handler that asks Android for any app able to return content of an image type, on
 * behalf of the editor.
 */
package androidx;

import android.content.DialogInterface;
import android.content.Intent;

import app.telbeRa.book.ui.editor.EditorActivity;

/** Gallery: picks an image (request 100). */
public class PickImageListener implements DialogInterface.OnClickListener {
    public final EditorActivity activity;

    public PickImageListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The chosen image comes back to the editor's onActivityResult with request code 100,
        // which is how that result is told apart from others.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 100);
    }
}

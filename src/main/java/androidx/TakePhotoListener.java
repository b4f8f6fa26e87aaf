/*
 * Dialog button handler that opens the system camera app for a picture; the result returns to the
 * editor activity under request code 101.
 */
package androidx;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import app.telbeRa.book.ui.editor.EditorActivity;

/** Camera: takes a photo (request 101). */
public class TakePhotoListener implements DialogInterface.OnClickListener {
    public final EditorActivity activity;

    public TakePhotoListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which dialog button was pressed is ignored.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 101);
    }
}

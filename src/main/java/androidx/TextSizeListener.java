/*
 * Sets the editor's text size from a picked list index and redraws the preview.
 */
package androidx;

import android.view.View;

import app.telbeRa.book.ui.editor.EditorActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/** Text size picked: small (0), medium (1) or large (2). */
public class TextSizeListener implements MaterialDialog.e {
    public final EditorActivity activity;

    public TextSizeListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Indexes 0, 1 and 2 give 30, 40 and 50, so which must stay in that range.
        activity.e = new int[]{30, 40, 50}[which];
        activity.a_9 = activity.B();
        activity.a_12.setImageBitmap(activity.a_9);
    }
}

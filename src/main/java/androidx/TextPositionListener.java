/*
 * Turns a picked list index into the editor's text alignment, then rebuilds and shows the preview.
 */
package androidx;

import android.text.Layout;
import android.view.View;

import app.telbeRa.book.ui.editor.EditorActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/** Position picked: top (0), centre (1) or bottom (2). */
public class TextPositionListener implements MaterialDialog.e {
    public final EditorActivity activity;

    public TextPositionListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Indexes 0, 1 and 2 map to ALIGN_NORMAL, ALIGN_CENTER and ALIGN_OPPOSITE, so which must
        // stay in that range.
        activity.a_11 = new Layout.Alignment[]{Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE}[which];
        activity.a_9 = activity.B();
        activity.a_12.setImageBitmap(activity.a_9);
    }
}

/*
 * Stores the text entered in an input dialog as the editor's b_4, then keeps the bitmap B()
 * returns in a_9 and shows it in a_12.
 */
package androidx;

import app.telbeRa.book.ui.editor.EditorActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/** The new text: written over the picture. */
public class TextInputListener implements MaterialDialog.c {
    public final EditorActivity activity;

    public TextInputListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MaterialDialog dialog, CharSequence input) {
        activity.b_4 = input.toString();
        activity.a_9 = activity.B();
        activity.a_12.setImageBitmap(activity.a_9);
    }
}

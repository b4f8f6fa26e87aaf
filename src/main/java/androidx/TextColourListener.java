/*
 * Handles a pick in a two-item list dialog by opening a circle-wheel colour picker for that item,
 * preset to its current colour. OK stores the chosen colour and redraws the editor preview, and
 * Cancel goes to DialogCancelListener.
 */
package androidx;

import android.view.View;

import app.telbeRa.R;
import app.telbeRa.book.ui.editor.EditorActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flask.colorpicker.ColorPickerView;

/** Text (0) or text border (1) picked: asks its colour, then rebuilds the picture. */
public class TextColourListener implements MaterialDialog.e {
    public final EditorActivity activity;

    public TextColourListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MaterialDialog dialog, View view, final int which, CharSequence text) {
        final i60 builder = new i60(activity);
        builder.i(text.toString());
        builder.j(ColorPickerView.WHEEL_TYPE.CIRCLE);
        builder.a_11.setDensity(6);
        builder.f();
        // Item 0 reads and writes d, and any other index uses b.
        builder.e(which == 0 ? activity.d : activity.b);
        builder.h(activity.getString(android.R.string.ok), (d, color) -> {
            if (which == 0) activity.d = color;
            else activity.b = color;
            // The bitmap B() returns replaces a_9 and is shown in a_12 at once.
            activity.a_9 = activity.B();
            activity.a_12.setImageBitmap(activity.a_9);
        });
        builder.g(activity.getString(R.string.cancel), new DialogCancelListener(activity));
        builder.a().show();
    }
}

package androidx;

import android.view.View;

import app.telbeRa.R;
import app.telbeRa.book.ui.editor.EditorActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flask.colorpicker.ColorPickerView;

/** Text (0) or text border (1) picked: asks its colour, then rebuilds the picture. */
public class TextColourListener implements MaterialDialog.e {
    public final EditorActivity a;

    public TextColourListener(EditorActivity activity) {
        a = activity;
    }

    @Override
    public void a(MaterialDialog dialog, View view, final int which, CharSequence text) {
        final i60 builder = new i60(a);
        builder.i(text.toString());
        builder.j(ColorPickerView.WHEEL_TYPE.CIRCLE);
        builder.a_11.setDensity(6);
        builder.f();
        builder.e(which == 0 ? a.d : a.b);
        builder.h(a.getString(android.R.string.ok), (d, color) -> {
            if (which == 0) a.d = color;
            else a.b = color;
            a.a_9 = a.B();
            a.a_12.setImageBitmap(a.a_9);
        });
        builder.g(a.getString(R.string.cancel), new DialogCancelListener(a));
        builder.a().show();
    }
}

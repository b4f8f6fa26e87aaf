/* Stand-in for the colour picker's dialog builder (on AlertDialog; f() adds a lightness slider). */
package androidx;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;

public class i60 {
    public interface a {
        void a(DialogInterface dialog, int color);
    }

    public final ColorPickerView a_11;
    private final AlertDialog.Builder builder;
    private final LinearLayout layout;
    private SeekBar lightness;

    public i60(Context context) {
        builder = new AlertDialog.Builder(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(a_11 = new ColorPickerView(context));
        builder.setView(layout);
    }

    public i60 i(String title) {
        builder.setTitle(title);
        return this;
    }

    /**
     * The wheel type is ignored here, while the library's builder applies it to the picker's wheel
     * renderer.
     */
    public i60 j(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    public i60 f() {
        layout.addView(lightness = new SeekBar(layout.getContext()));
        lightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                a_11.hsv[2] = progress / 100f;
                if (fromUser) a_11.pick();
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return this;
    }

    public i60 e(int color) {
        a_11.setColor(color);
        if (lightness != null) lightness.setProgress(Math.round(a_11.hsv[2] * 100));
        return this;
    }

    public i60 h(String text, a listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.a(dialog, a_11.getSelectedColor()));
        return this;
    }

    public i60 g(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog a() {
        return builder.create();
    }
}

/*
 * Stand-in for the colour picker's dialog builder: i(title), j(wheel type), a_11 the wheel,
 * f() adds a lightness slider, e(colour) the colour it starts with, h(text, i60.a) the button that
 * hands on the chosen colour, g(text, listener) the cancel button, a() creates the dialog.
 */
package androidx;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;

public class i60 {
    /** Receives the chosen colour. */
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
        a_11 = new ColorPickerView(context);
        layout.addView(a_11);
        builder.setView(layout);
    }

    public i60 i(String title) {
        builder.setTitle(title);
        return this;
    }

    public i60 j(ColorPickerView.WHEEL_TYPE type) {
        a_11.a = type;
        return this;
    }

    public i60 f() {
        lightness = new SeekBar(layout.getContext());
        lightness.setMax(100);
        lightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) a_11.setLightness(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        layout.addView(lightness);
        return this;
    }

    public i60 e(int color) {
        a_11.setColor(color);
        if (lightness != null) lightness.setProgress(Math.round(a_11.getLightness() * 100));
        return this;
    }

    public i60 h(String text, final a listener) {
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

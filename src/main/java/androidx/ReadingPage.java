/*
 * Holds one reading's text and builds, on each createView call, a new scrollable, padded TextView
 * showing it.
 */
package androidx;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * One reading's page: its text, scrollable.
 */
public class ReadingPage {
    public final String text;

    public ReadingPage(String text) {
        this.text = text;
    }

    public View createView(ViewGroup parent) {
        ScrollView scroll = new ScrollView(parent.getContext());
        TextView text = new TextView(parent.getContext());
        // The 16 dp padding in pixels, e.g. 48 pixels at a density of 3.0.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(18);
        text.setText(this.text);
        scroll.addView(text);
        return scroll;
    }
}

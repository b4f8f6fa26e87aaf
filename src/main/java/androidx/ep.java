package androidx;

import android.widget.TextView;

import app.telbeRa.activitys.liturgy.LiturgyActivity;

/**
 * Titles each tab with its reading's title.
 */
public class ep implements a56.b {
    public final LiturgyActivity a;

    public ep(LiturgyActivity activity) {
        a = activity;
    }

    @Override
    public void a(TextView tab, int position) {
        tab.setText(a.readingsAdapter.b.get(position));
    }
}

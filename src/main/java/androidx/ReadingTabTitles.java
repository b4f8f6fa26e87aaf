package androidx;

import android.widget.TextView;

import app.telbeRa.activitys.liturgy.LiturgyActivity;

/**
 * Titles each tab with its reading's title.
 */
public class ReadingTabTitles implements a56.b {
    public final LiturgyActivity a;

    public ReadingTabTitles(LiturgyActivity activity) {
        a = activity;
    }

    @Override
    public void a(TextView tab, int position) {
        tab.setText(a.readingsAdapter.b.get(position));
    }
}

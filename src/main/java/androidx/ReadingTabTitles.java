/*
 * Tab callback that names each tab with the title at the same position in the readings adapter's
 * list b.
 */
package androidx;

import android.widget.TextView;

import app.telbeRa.activitys.liturgy.LiturgyActivity;

/**
 * Titles each tab with its reading's title.
 */
public class ReadingTabTitles implements a56.b {
    public final LiturgyActivity activity;

    public ReadingTabTitles(LiturgyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TextView tab, int position) {
        // b must hold an entry for every tab position, or get throws IndexOutOfBoundsException.
        tab.setText(activity.readingsAdapter.b.get(position));
    }
}

package androidx;

import java.util.ArrayList;

import app.telbeRa.book.ui.book.BookActivity;

/**
 * Puts the loaded verses into the screen's adapter on the UI thread.
 */
public class VersesLoadedListener implements VersesLoader.a {
    public final BookActivity activity;

    public VersesLoadedListener(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ArrayList<String> verses, String text) {
        activity.runOnUiThread(() -> {
            activity.adapter.c = verses;
            activity.adapter.b = text;
            activity.adapter.notifyDataSetChanged();
        });
    }
}

package androidx;

import java.util.ArrayList;

import app.telbeRa.book.ui.book.BookActivity;

/**
 * Puts the loaded verses into the screen's adapter on the UI thread.
 */
public class VersesLoadedListener implements VersesLoader.a {
    public final BookActivity a_5;

    public VersesLoadedListener(BookActivity activity) {
        a_5 = activity;
    }

    @Override
    public void a(ArrayList<String> verses, String text) {
        a_5.runOnUiThread(() -> {
            a_5.adapter.c = verses;
            a_5.adapter.b = text;
            a_5.adapter.notifyDataSetChanged();
        });
    }
}

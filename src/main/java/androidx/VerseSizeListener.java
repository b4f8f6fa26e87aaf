package androidx;

import app.telbeRa.book.ui.book.BookActivity;

/**
 * Applies the chosen text size to the verses and reloads them.
 */
public class VerseSizeListener implements TextSizeDialog.a {
    public final BookActivity activity;

    public VerseSizeListener(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int size) {
        activity.adapter.b_3 = size;
        activity.adapter.a.a();
    }
}

package androidx;

import app.telbeRa.book.ui.book.BookActivity;

/**
 * Applies the chosen text size to the verses and reloads them.
 */
public class VerseSizeListener implements TextSizeDialog.a {
    public final BookActivity a_5;

    public VerseSizeListener(BookActivity activity) {
        a_5 = activity;
    }

    @Override
    public void a(int size) {
        a_5.adapter.b_3 = size;
        a_5.adapter.a.a();
    }
}

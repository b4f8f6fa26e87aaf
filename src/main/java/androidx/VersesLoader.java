/*
 * A thread that reads one chapter's verses from the shared database and passes them to a, both as
 * numbered rows and as one newline-joined text.
 */
package androidx;

import android.database.Cursor;

import java.util.ArrayList;

import app.telbeRa.book.ui.book.BookActivity;
import app.telbeRa.book.utils.Constants;

/**
 * Loads the verses of the screen's book and chapter off the UI thread and hands them to a.
 */
public class VersesLoader extends Thread {
    public a a;
    public final BookActivity activity;

    public interface a {
        void a(ArrayList<String> verses, String text);
    }

    public VersesLoader(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Book and chapter are read from the activity when run starts, and rows come in verse
        // order.
        Cursor cursor = Constants.database.rawQuery(
                "SELECT versiculo, texto FROM versiculos WHERE libro = ? AND capitulo = ? ORDER BY versiculo",
                new String[]{String.valueOf(activity.bookId), String.valueOf(activity.chapter)});
        ArrayList<String> verses = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        while (cursor.moveToNext()) {
            verses.add(cursor.getInt(0) + "  " + cursor.getString(1));
            text.append(cursor.getString(1)).append('\n');
        }
        cursor.close();
        // This call runs on the loader thread, so a must post any UI work itself. No rows give an
        // empty list and empty text.
        a.a(verses, text.toString());
    }
}

package app.telbeRa.activitys.bible;

import android.database.Cursor;

import app.telbeRa.R;
import app.telbeRa.book.ui.main.MainActivity;
import app.telbeRa.book.utils.Constants;

/**
 * The psalms: the chapters of the Salmos book, each opening the reader there.
 */
public class SalmosListActivity extends MainActivity {

    @Override
    public Cursor x() {
        return Constants.database.rawQuery("SELECT ? || capitulo, _id, capitulo FROM versiculos JOIN libros ON libro = _id"
                + " WHERE nombre = ? GROUP BY capitulo ORDER BY capitulo",
                new String[]{getString(R.string.book_psalm) + " ", getString(R.string.book_psalms)});
    }
}

package androidx;

import android.database.Cursor;

import app.telbeRa.book.utils.Constants;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * The book model of the reader: the book's name from the database.
 */
public class BookModel {

    public String b(int id) {
        Cursor cursor = Constants.database.rawQuery("SELECT nombre FROM libros WHERE _id = ?", new String[]{String.valueOf(id)});
        String name = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return name;
    }

    /** Releases the memory SQLite holds for the lookups. */
    public void a() {
        SQLiteDatabase.releaseMemory();
    }
}

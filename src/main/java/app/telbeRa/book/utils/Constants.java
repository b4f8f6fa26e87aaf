package app.telbeRa.book.utils;

import net.sqlcipher.database.SQLiteDatabase;

public class Constants {
    /**
     * The Bible database, opened by the splash screen and closed with the main screen.
     */
    public static SQLiteDatabase database;

    public enum Tables {
        libros,
        versiculos
    }

    public enum Libros {
        _id,
        read
    }

    public enum Versiculos {
        libro,
        capitulo,
        read
    }
}

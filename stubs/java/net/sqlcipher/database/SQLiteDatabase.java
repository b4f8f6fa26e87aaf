/*
 * Stand-in for SQLCipher's SQLiteDatabase. Its native library can't load on the JVM, so it hands
 * every call on to the platform's android.database.sqlite.SQLiteDatabase.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {
    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

    public final android.database.sqlite.SQLiteDatabase a;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        a = database;
    }

    public static void loadLibs(Context context) {
    }

    public static int releaseMemory() {
        return android.database.sqlite.SQLiteDatabase.releaseMemory();
    }

    public static SQLiteDatabase openDatabase(String path, String password, Object factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public Cursor rawQuery(String sql, String[] args) {
        return a.rawQuery(sql, args);
    }

    public void execSQL(String sql) {
        a.execSQL(sql);
    }

    public void close() {
        a.close();
    }
}

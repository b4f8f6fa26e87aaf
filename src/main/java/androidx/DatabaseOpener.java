package androidx;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Opens a database of the app's databases folder by its name.
 */
public class DatabaseOpener {
    public final Context a_5;
    public final String b;

    public DatabaseOpener(Context context, String name) {
        a_5 = context;
        b = name;
    }

    public SQLiteDatabase a() {
        return SQLiteDatabase.openDatabase(a_5.getDatabasePath(b).getPath(), "", null, SQLiteDatabase.OPEN_READWRITE);
    }
}

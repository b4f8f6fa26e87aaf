package androidx;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Opens a database of the app's databases folder by its name.
 */
public class DatabaseOpener {
    public final Context context;
    public final String name;

    public DatabaseOpener(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SQLiteDatabase a() {
        return SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), "", null, SQLiteDatabase.OPEN_READWRITE);
    }
}

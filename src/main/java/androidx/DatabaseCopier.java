/*
 * Copies the bundled database asset byte for byte to the app's database path, replacing any file
 * already there; a failed read or write throws IOException to the caller.
 */
package androidx;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * First run: copies the Bible database from the assets into the databases folder.
 */
public class DatabaseCopier {
    public static final String DATABASE = "database2.db";
    public final Context context;

    public DatabaseCopier(Context context) {
        this.context = context;
    }

    public void a() throws IOException {
        File target = context.getDatabasePath(DATABASE);
        // The databases folder may not exist yet on a first run; without it the FileOutputStream
        // would fail to open.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until read returns no more bytes; try-with-resources closes
            // both streams even when a copy fails.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}

/* Stand-in for AndroidX's FileProvider: serves the files under the FILE_PROVIDER_PATHS folders as content://authority/name/file. */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public class FileProvider extends ContentProvider {
    public static class a extends HashMap<String, File> {
        final String authority;

        a(String authority) {
            this.authority = authority;
        }

        public Uri a(File file) throws IOException {
            final String path = file.getCanonicalPath();
            for (String name : keySet()) {
                final String root = get(name).getCanonicalPath() + "/";
                // Returns the first matching root in hash order. FileProvider picks the longest
                // matching root.
                if (path.startsWith(root))
                    return new Uri.Builder().scheme("content").authority(authority).appendPath(name).appendPath(path.substring(root.length())).build();
            }
            throw new IllegalArgumentException("No configured root holds " + file);
        }

        public File b(Uri uri) throws IOException {
            final File root = get(uri.getPathSegments().get(0)), file = new File(root, uri.getLastPathSegment());
            if (root == null || !file.getCanonicalPath().startsWith(root.getCanonicalPath() + "/")) throw new FileNotFoundException(uri.toString());
            return file;
        }
    }

    public static a a(Context context, String authority) {
        final a strategy = new a(authority);
        try (XmlResourceParser in = context.getPackageManager().resolveContentProvider(authority, 128 /* GET_META_DATA */)
                .loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
            for (int type = in.next(); type != XmlResourceParser.END_DOCUMENT; type = in.next()) {
                if (type != XmlResourceParser.START_TAG) continue;
                final String tag = in.getName(), path = in.getAttributeValue(null, "path");
                final File base = tag.equals("files-path") ? context.getFilesDir() : tag.equals("cache-path") ? context.getCacheDir()
                        : tag.equals("external-files-path") ? context.getExternalFilesDir(null) : null;
                if (base != null) strategy.put(in.getAttributeValue(null, "name"), path == null ? base : new File(base, path));
            }
        } catch (Exception ex) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS", ex);
        }
        return strategy;
    }

    private File file(Uri uri) throws IOException {
        return a(getContext(), uri.getAuthority()).b(uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null, where FileProvider gives a cursor with the file's display name and size.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        final String name = uri.getLastPathSegment();
        final String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        } catch (IOException ex) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // FileProvider throws `UnsupportedOperationException` on insert and update. This stub
        // returns null or 0.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // FileProvider deletes the file and returns 1 when it succeeds. This stub deletes nothing.
        return 0;
    }
}

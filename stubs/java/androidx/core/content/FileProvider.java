/*
 * Stand-in for AndroidX's FileProvider: a ContentProvider serving the files under the folders its
 * android.support.FILE_PROVIDER_PATHS meta-data names (files-path, cache-path, external-files-path)
 * as content://authority/name/file. a(context, authority): a(File) a file's URI, b(Uri) its file.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class FileProvider extends ContentProvider {
    public static class a {
        final String authority;
        final HashMap<String, File> roots = new HashMap<>();

        a(String authority) {
            this.authority = authority;
        }

        public Uri a(File file) throws java.io.IOException {
            final String path = file.getCanonicalPath();
            for (String name : roots.keySet()) {
                final String root = roots.get(name).getCanonicalPath() + "/";
                if (path.startsWith(root))
                    return new Uri.Builder().scheme("content").authority(authority).appendPath(name).appendPath(path.substring(root.length())).build();
            }
            throw new IllegalArgumentException("No configured root holds " + file);
        }

        public File b(Uri uri) throws java.io.IOException {
            final File root = roots.get(uri.getPathSegments().get(0));
            final File file = new File(root, uri.getLastPathSegment());
            if (root == null || !file.getCanonicalPath().startsWith(root.getCanonicalPath() + "/")) throw new SecurityException("Not in a root: " + uri);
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
                if (base != null) strategy.roots.put(in.getAttributeValue(null, "name"), path == null ? base : new File(base, path));
            }
        } catch (Exception ex) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS", ex);
        }
        return strategy;
    }

    private File file(Uri uri) throws FileNotFoundException {
        try {
            return a(getContext(), uri.getAuthority()).b(uri);
        } catch (java.io.IOException ex) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        try {
            final File file = file(uri);
            cursor.addRow(new Object[]{file.getName(), file.length()});
        } catch (FileNotFoundException ignored) {
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        final String name = uri.getLastPathSegment(), type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}

/*
 * Stand-in for AndroidX's FileProvider: a ContentProvider that serves the files under the folders
 * its android.support.FILE_PROVIDER_PATHS meta-data names (files-path, cache-path, external-path,
 * external-files-path, external-cache-path) as content://authority/name/file URIs.
 * a(context, authority) gives the path strategy: a(File) the URI of a file, b(Uri) its file.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
    private static final HashMap<String, a> strategies = new HashMap<>();

    public static class a {
        private final String authority;
        private final HashMap<String, File> roots = new HashMap<>();

        a(String authority) {
            this.authority = authority;
        }

        public Uri a(File file) {
            try {
                final String path = file.getCanonicalPath();
                for (Map.Entry<String, File> root : roots.entrySet()) {
                    final String rootPath = root.getValue().getCanonicalPath();
                    if (path.startsWith(rootPath + "/")) {
                        return new Uri.Builder().scheme("content").authority(authority)
                                .appendPath(root.getKey()).appendEncodedPath(Uri.encode(path.substring(rootPath.length() + 1), "/")).build();
                    }
                }
            } catch (IOException ex) {
                throw new IllegalArgumentException(ex);
            }
            throw new IllegalArgumentException("Failed to find configured root that contains " + file);
        }

        public File b(Uri uri) {
            final String path = uri.getEncodedPath();
            final int split = path.indexOf('/', 1);
            final File root = roots.get(Uri.decode(path.substring(1, split)));
            final File file = new File(root, Uri.decode(path.substring(split + 1)));
            try {
                if (root == null || !file.getCanonicalPath().startsWith(root.getCanonicalPath() + "/")) throw new SecurityException("Not in a root: " + uri);
                return file;
            } catch (IOException ex) {
                throw new IllegalArgumentException(ex);
            }
        }
    }

    public static synchronized a a(Context context, String authority) {
        a strategy = strategies.get(authority);
        if (strategy == null) {
            strategy = new a(authority);
            final ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
            try (XmlResourceParser in = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
                for (int type = in.next(); type != XmlResourceParser.END_DOCUMENT; type = in.next()) {
                    if (type != XmlResourceParser.START_TAG) continue;
                    File base = null;
                    switch (in.getName()) {
                        case "files-path": base = context.getFilesDir(); break;
                        case "cache-path": base = context.getCacheDir(); break;
                        case "external-path": base = Environment.getExternalStorageDirectory(); break;
                        case "external-files-path": base = context.getExternalFilesDir(null); break;
                        case "external-cache-path": base = context.getExternalCacheDir(); break;
                    }
                    final String path = in.getAttributeValue(null, "path");
                    if (base != null) strategy.roots.put(in.getAttributeValue(null, "name"), path == null ? base : new File(base, path));
                }
            } catch (Exception ex) {
                throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS", ex);
            }
            strategies.put(authority, strategy);
        }
        return strategy;
    }

    private File file(Uri uri) {
        return a(getContext(), uri.getAuthority()).b(uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final File file = file(uri);
        final MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        final String name = file(uri).getName();
        final String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return file(uri).delete() ? 1 : 0;
    }
}

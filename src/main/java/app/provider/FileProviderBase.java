/*
 * Content provider base that serves files from named folders. It keeps two static maps keyed by
 * authority: the provider instance the system created, and the Roots built lazily on first lookup.
 * Query, type, open and delete all map the uri to a canonical file through rootsFor and
 * Roots.getFileForUri, which rejects paths outside their folder. Static helpers build and resolve
 * uris without a provider instance. resolveFile falls back to a single folder while no provider
 * has registered the authority.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares files of named folders through content uris of the form
 * content://authority/name/relative/path. A subclass names its folders in createRoots; the
 * helper {@link FileUriHelper} builds the uris.
 */
public abstract class FileProviderBase extends ContentProvider {

    /**
     * Filled in attachInfo, so static code can reach the provider for an authority and ask it for
     * roots.
     */
    private static final Map<String, FileProviderBase> providersByAuthority = new HashMap<String, FileProviderBase>();
    /**
     * Cache of built roots. Both maps are guarded by locking this one.
     */
    private static final Map<String, Roots> rootsByAuthority = new HashMap<String, Roots>();

    /**
     * Called from rootsFor, under the lock on rootsByAuthority, whenever no roots are cached for
     * the authority.
     */
    protected abstract Roots createRoots(String authority);

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The roots are made on first use, not here: a provider is created before the application's
     * onCreate, which is where the storage root gets set.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        synchronized (rootsByAuthority) {
            // The manifest authority may list several names separated by semicolons, and each one
            // is registered to this provider.
            for (String authority : info.authority.split(";")) {
                providersByAuthority.put(authority, this);
                // Dropping any cached roots makes the next lookup rebuild them from this instance.
                rootsByAuthority.remove(authority);
            }
        }
    }

    private static Roots rootsFor(String authority) {
        synchronized (rootsByAuthority) {
            Roots roots = rootsByAuthority.get(authority);
            FileProviderBase provider = providersByAuthority.get(authority);
            // A null from createRoots is stored as a null value, which the next lookup treats as
            // absent and builds again.
            if (roots == null && provider != null) {
                roots = provider.createRoots(authority);
                rootsByAuthority.put(authority, roots);
            }
            return roots;
        }
    }

    /**
     * The file behind a uri of this app's provider for authority. While no such provider has been
     * created, the uri is read against the single folder targetDir under the given name.
     */
    public static File resolveFile(String authority, String name, File targetDir, Uri uri) {
        Roots roots = rootsFor(authority);
        if (roots == null) {
            // The fallback is built on every call and never cached, so it cannot hide roots that a
            // provider registers later.
            roots = new RootsBuilder(authority).addRoot(name, targetDir);
        }
        return roots.getFileForUri(uri);
    }

    static Uri buildUri(String authority, String name, File root, File file) {
        String rootPath = canonical(root).getPath();
        String path = canonical(file).getPath();
        // The separator is appended so a sibling such as files2 does not pass as inside files. The
        // root itself is rejected too.
        if (!path.startsWith(rootPath + File.separator)) {
            throw new IllegalArgumentException(file + " is not under " + root);
        }
        // The +1 skips the separator that follows the root path.
        String relative = path.substring(rootPath.length() + 1);
        // The folder name is encoded whole, and the relative path with its slashes kept, so nested
        // folders stay separate segments.
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(name) + '/' + Uri.encode(relative, "/")).build();
    }

    /**
     * Turns the checked IOException into an IllegalArgumentException, so callers see one unchecked
     * failure type.
     */
    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve " + file, e);
        }
    }

    private File fileFor(Uri uri) {
        Roots roots = rootsFor(uri.getAuthority());
        if (roots == null) {
            throw new IllegalArgumentException("No roots for " + uri);
        }
        return roots.getFileForUri(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        // A null projection means the two openable columns, name and size.
        if (projection == null) {
            projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        Object[] row = new Object[projection.length];
        // Columns other than name and size stay null in the row.
        for (int i = 0; i < projection.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(projection[i])) {
                // File.length() is 0 for a missing file, so a uri to a missing file still yields
                // one row with size 0.
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        // The extension after the last dot is looked up in lowercase. No dot or an unknown
        // extension gives the generic binary type. For example, photo.JPG gives image/jpeg.
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (type != null) {
                return type;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns strings such as r or rw into open flags, and throws on a mode it does
        // not know.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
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
        // Returns the number of rows deleted: 1 when the file was removed, 0 otherwise.
        return fileFor(uri).delete() ? 1 : 0;
    }

    /**
     * Maps a uri of this provider to its file.
     */
    public interface Roots {
        File getFileForUri(Uri uri);
    }

    /**
     * Roots given by name: the first path segment of a uri names the folder, the rest is the path
     * inside it.
     */
    public static class RootsBuilder implements Roots {

        private final String authority;
        private final Map<String, File> roots = new HashMap<String, File>();

        public RootsBuilder(String authority) {
            this.authority = authority;
        }

        public RootsBuilder addRoot(String name, File dir) {
            if (TextUtils.isEmpty(name)) {
                throw new IllegalArgumentException("Name must not be empty");
            }
            roots.put(name, canonical(dir));
            return this;
        }

        @Override
        public File getFileForUri(Uri uri) {
            // Path segments are decoded, so the first one is the folder name exactly as given to
            // addRoot.
            List<String> segments = uri.getPathSegments();
            File root = segments.isEmpty() ? null : roots.get(segments.get(0));
            if (root == null) {
                throw new IllegalArgumentException("Unable to find a root for " + uri + " in " + authority);
            }
            // The +2 skips the leading slash and the slash after the folder name, leaving the
            // decoded rest. For the path /images/a/b.jpg that rest is a/b.jpg.
            String relative = uri.getPath().substring(segments.get(0).length() + 2);
            File file = canonical(new File(root, relative));
            // After canonicalising, the file must still start with the root plus a separator. Any
            // .. segments or links that lead outside throw SecurityException, and so does the root
            // folder itself.
            if (!file.getPath().startsWith(root.getPath() + File.separator)) {
                throw new SecurityException("Resolved path leaves the root " + root);
            }
            return file;
        }
    }
}

/*
 * Builds the app's folder tree under one root. Every getter resolves the root through
 * getStorageDir, appends its own subfolder and creates any folders that are missing along the way.
 * The root name is shared static state: paths asked for before setRootPath use the package name,
 * and paths asked for afterwards use the new name. Cache subfolders sit one level deeper, under
 * cache.
 */
package android.framework.storage;

import android.content.Context;
import android.text.TextUtils;

import app.storage.StorageDirectory;

import java.io.File;

/**
 * The app's folders under its storage root. The root is the folder named by setRootPath (the
 * config's storage path) on the storage that {@link StorageDirectory} picks; each getter creates
 * its folder when missing.
 */
public final class StoragePaths {

    /**
     * Null or empty means the package name. It is read on every call, so a change applies to every
     * path asked for afterwards.
     */
    private static String rootPath;

    private StoragePaths() {
    }

    /**
     * Names the root folder; until set, the package name is used.
     */
    public static void setRootPath(String path) {
        rootPath = path;
    }

    public static File getStorageDir(Context context) {
        File base = StorageDirectory.get().getDirectory(context, false);
        return mkdirs(new File(base, TextUtils.isEmpty(rootPath) ? context.getPackageName() : rootPath));
    }

    public static File getDir(Context context, String name) {
        return mkdirs(new File(getStorageDir(context), name));
    }

    /**
     * Camera and crop output: the provider's "gallery" root.
     */
    public static File galleryDir(Context context) {
        return getDir(context, "gallery");
    }

    /**
     * Downloaded packages are kept at the storage root itself: the provider's "apk" root.
     */
    public static File apkDir(Context context) {
        return getStorageDir(context);
    }

    public static File getCacheDir(Context context) {
        return getDir(context, "cache");
    }

    public static File getSubCacheDir(Context context, String name) {
        return mkdirs(new File(getCacheDir(context), name));
    }

    public static File getCrashDir(Context context) {
        return getDir(context, "crash");
    }

    /**
     * Creates the folder together with any missing parents; a folder that already exists is left
     * as it is.
     */
    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

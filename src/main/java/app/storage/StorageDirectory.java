/*
 * Entry point for choosing a base directory: get returns the implementation made by
 * StorageFactory, and getDirectory asks it for volume index 0.
 */
package app.storage;

import android.content.Context;

import java.io.File;

public abstract class StorageDirectory {

    public static StorageDirectory get() {
        return StorageFactory.create();
    }

    public final File getDirectory(Context ctx, boolean enforceInternalStorage) {
        return resolveDirectory(ctx, 0, enforceInternalStorage);
    }

    public abstract File resolveDirectory(Context ctx, int volumeIndex, boolean enforceInternalStorage);

}

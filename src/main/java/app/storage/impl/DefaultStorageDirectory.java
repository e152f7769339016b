/*
 * Chooses a base directory for app files, falling back step by step. The app's internal files
 * directory is used when internal storage is forced or storage permission is missing. Otherwise a
 * path from the device's volume list is tried first, then primary external storage if it is
 * mounted, and finally the internal directory again.
 */
package app.storage.impl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.storage.StorageDirectory;

import java.io.File;

public class DefaultStorageDirectory extends StorageDirectory {

    private boolean hasStoragePermission(Context ctx) {
        // Below API level M the check always passes; from M on, both the write and the read
        // external storage permissions must be granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ||
                (ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ==
                        PackageManager.PERMISSION_GRANTED
                        &&
                        ctx.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                ==
                                PackageManager.PERMISSION_GRANTED);
    }

    private File internalDirectory(Context ctx) {
        return ctx.getFilesDir();
    }

    private File externalDirectory(Context ctx) {
        return Environment.getExternalStorageDirectory();
    }

    private boolean isExternalMounted(Context ctx) {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public File resolveDirectory(Context ctx, int volumeIndex, boolean enforceInternalStorage) {
        File fileDir;
        // Forcing internal storage skips the volume lookup entirely.
        if (enforceInternalStorage || !hasStoragePermission(ctx)) {
            return internalDirectory(ctx);
        } else {
            final StorageVolumes volumes = StorageVolumes.get(ctx);
            final String[] volumePaths = volumes.getVolumePaths();
            fileDir = innerResolveDirectory(volumeIndex, null, volumePaths);
            // Null here means the volume list was null or empty, or had no usable entry at the
            // index or at position 0.
            if (fileDir == null) {
                fileDir = isExternalMounted(ctx) ? externalDirectory(ctx) : internalDirectory(ctx);
            }
            // Covers the case where the chosen directory call itself returns null.
            if (fileDir == null) {
                fileDir = internalDirectory(ctx);
            }
        }
        return fileDir;
    }

    private File innerResolveDirectory(int volumeIndex, File fileDir, String[] volumePaths) {
        if (volumePaths != null) {
            final int volumeLength = volumePaths.length;
            String volumePath = null;
            // Example: paths {"/a","/b"} with index 1 give /b; index 5 or -1 is out of range and
            // falls back to /a below; an empty array leaves fileDir as it was passed in.
            if (volumeLength > 0
                    &&
                    volumeIndex >= 0
                    &&
                    volumeLength > volumeIndex) {
                volumePath = volumePaths[volumeIndex];
            }
            // A null or empty entry at the requested index also falls back to the first entry.
            if (TextUtils.isEmpty(volumePath) && volumeLength > 0) {
                volumePath = volumePaths[0];
            }
            if (!TextUtils.isEmpty(volumePath)) {
                fileDir = new File(volumePath);
            }
        }
        return fileDir;
    }

}

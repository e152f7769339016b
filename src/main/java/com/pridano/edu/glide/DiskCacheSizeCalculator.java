/*
 * Sizes the image disk cache from the filesystem holding a given directory, then clamps the result
 * to a fixed range.
 */
package com.pridano.edu.glide;

import android.os.Build;
import android.os.StatFs;

import java.io.File;

/**
 * A class for calculating the default disk cache size.
 */
final class DiskCacheSizeCalculator {

    public static long calculateDiskCacheSize(File dir) {
        // Default of 128 MiB, kept when StatFs rejects the path with IllegalArgumentException.
        long size = 256L * 1024L * 1024L / 2;

        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            long available;
            long total;
            // The long getters exist from API 18; older devices use the int versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                available = statFs.getBlockCountLong();
                total = statFs.getBlockSizeLong();
            } else {
                available = statFs.getBlockCount();
                total = statFs.getBlockSize();
            }

            // Block count times block size, divided by ten: a 32 GiB filesystem gives about 3.2
            // GiB here.
            size = available * total / 10;
        } catch (IllegalArgumentException ignored) {
        }

        // Clamps to between 128 MiB and 512 MiB, so the 3.2 GiB example becomes 512 MiB, which
        // still fits in an int for the caller's cast.
        return Math.max(Math.min(size, 512L * 1024L * 1024L), 256L * 1024L * 1024L / 2);
    }
}

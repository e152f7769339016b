/*
 * Sizes a cache from the volume that holds the given directory.
 */
package app.net.client;

import android.os.Build;
import android.os.StatFs;

import java.io.File;

public final class CacheSizeUtil {
    // a tenth of the volume's total size, kept between 16 MiB and 256 MiB
    public static long computeCacheSize(File dir) {
        long size = 16777216;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= 18) {
                size = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 10;
            } else {
                // Both values are widened to long before multiplying, so large volumes do not
                // overflow int.
                size = (((long) statFs.getBlockCount()) * ((long) statFs.getBlockSize())) / 10;
            }
        } catch (IllegalArgumentException e) {
        }
        // If StatFs rejects the path, size stays at 16 MiB. Example: a 100 MiB volume gives 10
        // MiB, which is raised to 16 MiB.
        return Math.max(Math.min(size, 268435456), 16777216);
    }
}

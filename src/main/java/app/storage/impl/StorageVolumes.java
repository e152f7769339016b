/*
 * Picks a source for storage volume paths by SDK level when each instance is built, and returns
 * that source's list for the stored context. From Honeycomb on, the paths come from StorageManager
 * through reflection; on older levels the list is always null, so callers fall back to other
 * directories.
 */
package app.storage.impl;

import android.content.Context;
import android.os.Build;

class StorageVolumes {

    private final VolumePaths volumes;
    private final Context mContext;

    private StorageVolumes(Context ctx) {
        // The public path always uses the running device's SDK level; the two-argument constructor
        // takes the level as an argument instead.
        this(Build.VERSION.SDK_INT, ctx);
    }

    public static StorageVolumes get(Context ctx) {
        // Returns a new instance on each call, so the SDK check and the source choice run again
        // every time.
        return new StorageVolumes(ctx);
    }

    public String[] getVolumePaths() {
        return volumes.listVolumePaths(mContext);
    }

    private StorageVolumes(int sdk, Context ctx) {
        if (sdk >= Build.VERSION_CODES.HONEYCOMB) {
            volumes = new Api11Volumes();
        } else {
            volumes = new LegacyVolumes();
        }
        mContext = ctx;
    }

    static class Api11Volumes implements VolumePaths {

        @Override
        public String[] listVolumePaths(Context ctx) {
            return VolumePathReflection.readVolumePaths(ctx);
        }

    }

    static class LegacyVolumes implements VolumePaths {
        @Override
        public String[] listVolumePaths(Context ctx) {
            return null;
        }
    }

    interface VolumePaths {
        String[] listVolumePaths(Context ctx);
    }

}

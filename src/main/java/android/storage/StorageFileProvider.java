/*
 * Supplies the base provider, for each authority, with two named storage directories: "gallery"
 * and "apk".
 */
package android.storage;

import android.support.core.be;

public class StorageFileProvider extends be {

    @Override
    protected a a(String strAuthority) {
        b b = new b(strAuthority);
        b.a("gallery", StorageLocations.getGalleryDir(getContext()));
        b.a("apk", StorageLocations.getApkDir(getContext()));
        return b;
    }
}

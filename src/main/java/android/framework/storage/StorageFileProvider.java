/*
 * Builds the root table for the provider's authority with two entries, "gallery" and "apk". Each
 * entry maps to a directory that StoragePaths resolves for the current context.
 */
package android.framework.storage;

import app.provider.FileProviderBase;

public class StorageFileProvider extends FileProviderBase {
    @Override
    protected FileProviderBase.Roots createRoots(String authority) {
        RootsBuilder builder = new RootsBuilder(authority);
        builder.addRoot("gallery", StoragePaths.galleryDir(getContext()));
        builder.addRoot("apk", StoragePaths.apkDir(getContext()));
        return builder;
    }
}

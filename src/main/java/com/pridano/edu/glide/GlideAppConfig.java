/*
 * Configures Glide at the application level in two ways. It puts the disk cache in the app's
 * storage cache directory, sized by DiskCacheSizeCalculator. It also swaps the loader that turns
 * GlideUrl models into InputStreams.
 */
package com.pridano.edu.glide;

import android.content.Context;
import android.framework.storage.StoragePaths;

import app.net.loader.StreamUrlLoader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.Registry;

import java.io.File;
import java.io.InputStream;

public class GlideAppConfig extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        super.applyOptions(context, builder);
        // The size is cast to int; this is lossless because the calculator caps it at 512 MiB.
        File file = StoragePaths.getCacheDir(context);
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(file.getAbsolutePath(), (int) DiskCacheSizeCalculator.calculateDiskCacheSize(file)));
    }

    /**
     * Registry.replace removes every loader already registered for GlideUrl to InputStream, so
     * network image fetches go only through StreamUrlLoader.
     */
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // Registers StreamUrlLoader.Factory to produce InputStreams for GlideUrl.
        registry.replace(GlideUrl.class, InputStream.class, new StreamUrlLoader.Factory());
    }
}

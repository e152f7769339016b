package com.pridano.edu.glide;

import android.content.Context;
import android.framework.storage.StoragePaths;

import app.net.loader.StreamUrlLoader;

import b.c.a.c.c.l;
import b.c.a.k;

import java.io.File;
import java.io.InputStream;

public class GlideAppConfig extends b.c.a.e.a_2 {
    @Override
    public void a(Context context, b.c.a.f_2 builder) {
        // Base settings are applied first; the disk cache set below then takes effect.
        super.a(context, builder);
        File file = StoragePaths.getDiskCacheDir(context);
        // Size stays between 128 MB and 512 MB, so the int cast cannot overflow.
        builder.a(new b.c.a.c.b.b.e_2(file.getAbsolutePath(), (int) DiskCacheSizeCalculator.calculateDiskCacheSize(file)));
    }

    @Override
    public void a(Context context, b.c.a.e_2 glide, k registry) {
        super.a(context, glide, registry);
        // Registers StreamUrlLoader.Factory to produce InputStreams for l.
        registry.b(l.class, InputStream.class, new StreamUrlLoader.Factory());
    }
}

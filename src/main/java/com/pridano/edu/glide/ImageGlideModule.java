/*
 * Registers StreamUrlLoader.Factory with a client whose cache sits in the "newImage" subdirectory
 * of the app's storage cache.
 */
package com.pridano.edu.glide;

import android.content.Context;
import android.framework.storage.StoragePaths;

import app.net.client.CacheSizeUtil;
import app.net.loader.StreamUrlLoader;

import b.c.a.k;

import d.N;

import java.io.File;
import java.io.InputStream;

public final class ImageGlideModule extends b.c.a.e.d_2 {
    @Override
    public void a(Context context, b.c.a.e_2 glide, k registry) {
        // A subdirectory kept apart from the directory GlideAppConfig uses for its disk cache.
        File file = StoragePaths.getCacheDir(context, "newImage");
        // 图片请求使用带磁盘缓存的网络客户端
        N.a_2 builder = new N.a_2();
        // Passes the directory and the size CacheSizeUtil computes for it to the builder.
        builder.a(new d.f_2(file, CacheSizeUtil.computeCacheSize(file)));
        // The model class given here is paired with InputStream.class, and the factory wraps the
        // client built above.
        registry.b(b.c.a.c.c.l.class, InputStream.class, new StreamUrlLoader.Factory(builder.build()));
    }
}

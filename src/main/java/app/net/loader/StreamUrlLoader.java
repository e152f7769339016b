/*
 * Glide model loader that fetches any GlideUrl as an InputStream over an OkHttp call factory.
 * Before loading, each URL goes with the requested width and height to StreamLoaderRegistry, and
 * the URL it returns serves both as the cache key and as the address fetched. The nested Factory
 * hands the same call factory to every loader it builds.
 */
package app.net.loader;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.io.InputStream;

public class StreamUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final Call.Factory callFactory;

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Volatile so that the double-checked read in getDefaultCallFactory sees a fully
         * constructed client.
         */
        private static volatile Call.Factory defaultCallFactory;
        private final Call.Factory callFactory;

        public Factory() {
            this(getDefaultCallFactory());
        }

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        // Lazily creates one shared client for all factories built without an explicit call factory.
        private static Call.Factory getDefaultCallFactory() {
            if (defaultCallFactory == null) {
                synchronized (Factory.class) {
                    if (defaultCallFactory == null) {
                        defaultCallFactory = new OkHttpClient();
                    }
                }
            }
            return defaultCallFactory;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StreamUrlLoader(this.callFactory);
        }

        @Override
        public void teardown() {
        }
    }

    public StreamUrlLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public boolean handles(GlideUrl url) {
        // Claims every GlideUrl without inspecting it.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
        GlideUrl resolve = StreamLoaderRegistry.getRegistry().resolve(url, width, height);
        return new LoadData<>(resolve, new OkHttpStreamFetcher(this.callFactory, resolve));
    }
}

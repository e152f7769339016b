package app.net.loader;

import b.c.a.c.c.l;
import b.c.a.c.c.u;
import b.c.a.c.c.v;
import b.c.a.c.c.y;
import b.c.a.c.k;

import d.N;
import d.i;

import java.io.InputStream;

/**
 * Every l passes through StreamLoaderRegistry before fetching. The fetcher only ever sees the
 * resolved value, never the raw url.
 */
public class StreamUrlLoader implements u<l, InputStream> {
    private final i.a_2 callFactory;

    public static class Factory implements v<l, InputStream> {
        /**
         * volatile is required by the double-checked locking below. Without it, another thread
         * could see a reference to a partly constructed instance.
         */
        private static volatile i.a_2 defaultCallFactory;
        private final i.a_2 callFactory;

        public Factory() {
            this(getDefaultCallFactory());
        }

        public Factory(i.a_2 callFactory) {
            this.callFactory = callFactory;
        }

        // Lazily creates one shared client for all factories built without an explicit call factory.
        private static i.a_2 getDefaultCallFactory() {
            if (defaultCallFactory == null) {
                synchronized (Factory.class) {
                    if (defaultCallFactory == null) {
                        defaultCallFactory = new N();
                    }
                }
            }
            return defaultCallFactory;
        }

        @Override
        public u<l, InputStream> a(y multiFactory) {
            return new StreamUrlLoader(this.callFactory);
        }

        @Override
        public void Oa() {
        }
    }

    public StreamUrlLoader(i.a_2 callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public boolean f(l url) {
        // Accepts every l without inspecting it.
        return true;
    }

    @Override
    public u.a_2<InputStream> a(l url, int width, int height, k options) {
        // The registry is given the requested size, so the same url can resolve differently per
        // width and height.
        l resolve = StreamLoaderRegistry.getRegistry().resolve(url, width, height);
        return new u.a_2<>(resolve, new StreamFetcher(this.callFactory, resolve));
    }
}

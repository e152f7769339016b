package okhttp3;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;
import okhttp3.internal.cache.InternalCache;
import okhttp3.internal.io.FileSystem;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * A disk cache of answers whose entries are filed under the key that a {@link KeyGenerator} gives
 * for the request url. A {@link Cache} over the directory does the work: each request reaches it
 * with that key as its url's fragment (never sent to a server), so one url under two keys is two
 * entries, and each answer goes back with the request it was asked for. The Cache names an
 * entry's files after the md5 of its url; they are kept under the generator's key instead
 * ("offline_….0"), where the offline bundle looks for them. The entries already in the directory
 * are known by the url at the top of their metadata files.
 */
public final class KeyedCache {
    /** Turns a request url into the name its entry is filed under. */
    public interface KeyGenerator {
        String key(String url);
    }

    /** The key {@link Cache} itself gives a url. */
    public static final KeyGenerator DEFAULT_KEY_GENERATOR = new KeyGenerator() {
        @Override
        public String key(String url) {
            return Cache.key(HttpUrl.get(url));
        }
    };

    private final Cache cache;
    private final KeyGenerator keyGenerator;
    /** The Cache's key of each keyed url asked for, to the generator's key. */
    private final Map<String, String> keys = new ConcurrentHashMap<>();

    private final File directory;
    /** Whether the entries an earlier run filed are in {@link #keys}. */
    private boolean restored;

    public KeyedCache(File directory, long maxSize, KeyGenerator keyGenerator) {
        this.cache = new Cache(directory, maxSize, new KeyedFiles());
        this.keyGenerator = keyGenerator;
        this.directory = directory;
    }

    /**
     * Reads the entries an earlier run filed, once, on the first request that reaches the cache
     * and before the Cache opens its journal: each metadata file begins with its keyed url.
     */
    private synchronized void restoreKeys() {
        if (restored) {
            return;
        }
        restored = true;
        File[] files = directory.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String name = files[i].getName();
            if (name.endsWith(".0")) {
                try (BufferedSource metadata = Okio.buffer(Okio.source(files[i]))) {
                    keys.put(Cache.key(HttpUrl.get(metadata.readUtf8LineStrict())), name.substring(0, name.length() - 2));
                } catch (IOException unreadable) {
                    // its files keep the name the Cache gives them
                }
            }
        }
    }

    public InternalCache internalCache() {
        return new InternalCache() {
            @Override
            public Response get(Request request) throws IOException {
                Response cached = cache.get(keyed(request));
                return cached == null ? null : cached.newBuilder().request(request).build();
            }

            @Override
            public CacheRequest put(Response response) throws IOException {
                return cache.put(keyed(response));
            }

            @Override
            public void remove(Request request) throws IOException {
                cache.remove(keyed(request));
            }

            @Override
            public void update(Response cached, Response network) {
                cache.update(cached, keyed(network));
            }

            @Override
            public void trackConditionalCacheHit() {
                cache.trackConditionalCacheHit();
            }

            @Override
            public void trackResponse(CacheStrategy cacheStrategy) {
                cache.trackResponse(cacheStrategy);
            }
        };
    }

    private Request keyed(Request request) {
        restoreKeys();
        String key = keyGenerator.key(request.url().toString());
        HttpUrl url = request.url().newBuilder().fragment(key).build();
        keys.put(Cache.key(url), key);
        return request.newBuilder().url(url).build();
    }

    private Response keyed(Response response) {
        return response.newBuilder().request(keyed(response.request())).build();
    }

    /** The files of the Cache's entries, each named after its generator's key where one is known. */
    private final class KeyedFiles implements FileSystem {
        private File named(File file) {
            String name = file.getName();
            int end = name.indexOf('.') < 0 ? name.length() : name.indexOf('.');
            String key = keys.get(name.substring(0, end));
            return key == null ? file : new File(file.getParentFile(), key + name.substring(end));
        }

        @Override
        public Source source(File file) throws FileNotFoundException {
            return SYSTEM.source(named(file));
        }

        @Override
        public Sink sink(File file) throws FileNotFoundException {
            return SYSTEM.sink(named(file));
        }

        @Override
        public Sink appendingSink(File file) throws FileNotFoundException {
            return SYSTEM.appendingSink(named(file));
        }

        @Override
        public void delete(File file) throws IOException {
            SYSTEM.delete(named(file));
        }

        @Override
        public boolean exists(File file) {
            return SYSTEM.exists(named(file));
        }

        @Override
        public long size(File file) {
            return SYSTEM.size(named(file));
        }

        @Override
        public void rename(File from, File to) throws IOException {
            SYSTEM.rename(named(from), named(to));
        }

        @Override
        public void deleteContents(File directory) throws IOException {
            SYSTEM.deleteContents(directory);
        }
    }
}

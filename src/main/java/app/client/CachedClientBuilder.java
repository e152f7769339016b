package app.client;

import app.cache.key.OfflineAwareKeyGenerator;
import app.net.client.HttpClientBuilder;
import app.device.signing.SignatureInterceptor;
import app.device.signing.app.AppSignatureInterceptor;

import android.content.Context;

import d.J;
import d.N;
import app.http.cache.c_2;
import app.http.cache.g_2;
import d.ca;

import g.x;

import java.io.File;

/**
 * Same singleton shape as ClientBuilder, but it is a separate instance, so its settings never
 * reach ClientBuilder. Its cache setter stores responses through a key generator instead of taking
 * a plain cache file.
 */
public class CachedClientBuilder {
    private static volatile CachedClientBuilder sInstance;
    private final Context context;

    private final HttpClientBuilder httpBuilder;
    private SignatureInterceptor credentials;
    private String baseUrl;
    private d.a.a_2 converterFactory;

    /**
     * Runs once per process, so the default interceptors below are added exactly once, in this
     * order.
     */
    private CachedClientBuilder(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;

        // initial http client builder
        HttpClientBuilder builder = HttpClientBuilder.get(context);

        // default interceptors
        builder.addInterceptor(new g_2(context));

        builder.addInterceptor(new d.c.b_2());

        builder.addInterceptor(new d.c.a_2(context));

        builder.addInterceptor(new c_2());

        builder.addInterceptor(new ca(context, true));

        this.httpBuilder = builder;
    }

    /**
     * The context from the first call is kept; later contexts are ignored.
     */
    public static synchronized CachedClientBuilder with(Context context) {
        if (sInstance == null) {
            sInstance = new CachedClientBuilder(context);
        }
        return sInstance;
    }

    /**
     * A new client builder is made on each call; credentials and converter may still be null here
     * if their setters were not used.
     */
    public x build() {
        // build request client
        N.a_2 builder = httpBuilder.newClientBuilder(false);

        // api signature interceptor
        builder.d(credentials);

        // interceptor set by setConverter
        builder.d(converterFactory);

        // create request client
        x.a_2 retrofitBuilder = httpBuilder.createRetrofit(builder);

        // base url
        retrofitBuilder.zb(baseUrl);

        return retrofitBuilder.build();
    }

    /**
     * Returns null until setBaseUrl has been called.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public CachedClientBuilder addInterceptor(J interceptor) {
        httpBuilder.addInterceptor(interceptor);
        return this;
    }

    public CachedClientBuilder addNetworkInterceptor(J interceptor) {
        httpBuilder.addNetworkInterceptor(interceptor);
        return this;
    }

    /**
     * Each call creates a new key generator from the stored context and points the shared builder
     * at the given storage.
     */
    public CachedClientBuilder setCache(File storage) {
        final OfflineAwareKeyGenerator keyGenerator = new OfflineAwareKeyGenerator(context);
        httpBuilder.downloadTo(storage, keyGenerator);
        return this;
    }

    public CachedClientBuilder setCredentials(String key, String secret) {
        this.credentials = new AppSignatureInterceptor(context, key, secret);
        return this;
    }

    public CachedClientBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Replaces any earlier converter pair; only clients built after this call use it.
     */
    public CachedClientBuilder setConverter(d.a.a_2.c_2 requestConverter, d.a.a_2.b_2 responseConverter) {
        converterFactory = new d.a.a_2(responseConverter);
        converterFactory.a(requestConverter);
        return this;
    }
}

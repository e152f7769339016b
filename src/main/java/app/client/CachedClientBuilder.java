/*
 * Assembles one process-wide Retrofit client whose OkHttp stack starts with a fixed chain of
 * default interceptors and can store downloads under keys from an OfflineAwareKeyGenerator. The
 * instance is created once through with; callers configure it with chained setters and then call
 * build. build adds the signing and logging interceptors as network interceptors and applies the
 * base URL. Setter state lives on the shared singleton, so every later build sees it.
 */
package app.client;

import app.cache.key.OfflineAwareKeyGenerator;
import app.net.client.HttpClientBuilder;
import app.device.signing.SignatureInterceptor;
import app.device.signing.app.AppSignatureInterceptor;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import app.http.cache.GzipResponseInterceptor;
import app.http.cache.UserAgentInterceptor;
import app.http.cache.NotModifiedRetryInterceptor;
import app.http.cache.LegacyCacheFallbackInterceptor;
import okhttp3.ClientHook;

import lib.logging.LoggingInterceptor;
import network.http.HttpEventTracker;

import retrofit2.Retrofit;

import java.io.File;

public class CachedClientBuilder {
    /**
     * Assigned only inside the synchronized with, so there is one instance per process and the
     * context from the first call is the one kept.
     */
    private static volatile CachedClientBuilder sInstance;
    private final Context context;

    private final HttpClientBuilder httpBuilder;
    private SignatureInterceptor credentials;
    private String baseUrl;
    private LoggingInterceptor converterFactory;

    private CachedClientBuilder(Context context) {
        // Prefers the application context so the long-lived singleton does not hold on to the
        // caller's component; the given context is used only when there is none.
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;

        // initial http client builder
        HttpClientBuilder builder = HttpClientBuilder.get(context);

        // default interceptors
        builder.addInterceptor(new UserAgentInterceptor(context));

        // OkHttp runs application interceptors in the order they are added, so this one runs after
        // the user-agent step and before the cache fallback, gzip and hook steps.
        builder.addInterceptor(new NotModifiedRetryInterceptor());

        builder.addInterceptor(new LegacyCacheFallbackInterceptor(context));

        builder.addInterceptor(new GzipResponseInterceptor());

        builder.addInterceptor(new ClientHook(context, true));

        this.httpBuilder = builder;
    }

    public static synchronized CachedClientBuilder with(Context context) {
        if (sInstance == null) {
            sInstance = new CachedClientBuilder(context);
        }
        return sInstance;
    }

    /**
     * Each call starts a fresh OkHttp builder from the shared one. OkHttp rejects a null
     * interceptor and Retrofit rejects a null base URL, so setCredentials, setLogger and
     * setBaseUrl must all have run before this.
     */
    public Retrofit build() {
        // build request client
        OkHttpClient.Builder builder = httpBuilder.newClientBuilder(false);

        // api signature interceptor
        builder.addNetworkInterceptor(credentials);

        // interceptor set by setConverter
        builder.addNetworkInterceptor(converterFactory);

        // create request client
        Retrofit.Builder retrofitBuilder = httpBuilder.createRetrofit(builder);

        // base url
        retrofitBuilder.baseUrl(baseUrl);

        return retrofitBuilder.build();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public CachedClientBuilder addInterceptor(Interceptor interceptor) {
        httpBuilder.addInterceptor(interceptor);
        return this;
    }

    public CachedClientBuilder addNetworkInterceptor(Interceptor interceptor) {
        httpBuilder.addNetworkInterceptor(interceptor);
        return this;
    }

    /**
     * Each call creates a new key generator and points the shared builder's download store at the
     * given directory.
     */
    public CachedClientBuilder setCacheDir(File storage) {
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

    public CachedClientBuilder setLogger(LoggingInterceptor.Level requestConverter, HttpEventTracker.Factory responseConverter) {
        converterFactory = new LoggingInterceptor(responseConverter);
        converterFactory.setLevel(requestConverter);
        return this;
    }
}

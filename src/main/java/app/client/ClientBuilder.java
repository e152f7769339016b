/*
 * Builds the process-wide Retrofit client that the API layer creates its service from. The single
 * instance holds a shared HTTP builder preloaded with five default application interceptors, plus
 * setters that record the signing interceptor, logging interceptor, base URL and cache directory.
 * build combines these into a new OkHttp builder each time it is called, so configuration must be
 * complete before the first build.
 */
package app.client;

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

public class ClientBuilder {
    /**
     * Set once under the class lock in with; later calls return it unchanged and ignore their
     * context argument.
     */
    private static volatile ClientBuilder sInstance;
    private final Context context;

    private final HttpClientBuilder httpBuilder;
    private SignatureInterceptor credentials;
    private String baseUrl;
    private LoggingInterceptor converterFactory;

    private ClientBuilder(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;

        // initial http client builder
        HttpClientBuilder builder = HttpClientBuilder.get(context);

        // default interceptors
        builder.addInterceptor(new UserAgentInterceptor(context));

        builder.addInterceptor(new NotModifiedRetryInterceptor());

        builder.addInterceptor(new LegacyCacheFallbackInterceptor(context));

        builder.addInterceptor(new GzipResponseInterceptor());

        builder.addInterceptor(new ClientHook(context, true));

        this.httpBuilder = builder;
    }

    public static synchronized ClientBuilder with(Context context) {
        if (sInstance == null) {
            sInstance = new ClientBuilder(context);
        }
        return sInstance;
    }

    /**
     * The logger is added after the signing interceptor, so it runs inside that step and sees the
     * request as signing passes it on. Both interceptor fields and baseUrl must already be set,
     * because OkHttp rejects null interceptors and Retrofit rejects a null base URL.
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

    /**
     * Goes onto the shared builder, so the interceptor stays for every later build; calling this
     * twice adds it twice.
     */
    public ClientBuilder addInterceptor(Interceptor interceptor) {
        httpBuilder.addInterceptor(interceptor);
        return this;
    }

    public ClientBuilder addNetworkInterceptor(Interceptor interceptor) {
        httpBuilder.addNetworkInterceptor(interceptor);
        return this;
    }

    /**
     * Passes the directory straight to the shared builder's cache setting, with no key generator.
     */
    public ClientBuilder setCacheDir(File cacheFile) {
        httpBuilder.setCache(cacheFile);
        return this;
    }

    public ClientBuilder setCredentials(String key, String secret) {
        this.credentials = new AppSignatureInterceptor(context, key, secret);
        return this;
    }

    public ClientBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ClientBuilder setLogger(LoggingInterceptor.Level requestConverter, HttpEventTracker.Factory responseConverter) {
        converterFactory = new LoggingInterceptor(responseConverter);
        converterFactory.setLevel(requestConverter);
        return this;
    }
}

/*
 * Builds a Retrofit instance on top of a shared HttpClientBuilder. The private constructor
 * installs the fixed interceptors once, and the chained setters record signing credentials, a
 * logger, a cache directory and the base URL. build() reads those fields at the moment it is
 * called to assemble a fresh OkHttp builder. Because the object is a process-wide singleton, all
 * callers share one configuration, and setters must run before build() for their values to reach
 * the Retrofit it returns.
 */
package app.network;

import android.content.Context;

import app.net.client.HttpClientBuilder;
import app.device.signing.SignatureInterceptor;
import app.device.signing.app.AppSignatureInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import app.http.cache.UserAgentInterceptor;
import app.http.cache.NotModifiedRetryInterceptor;
import app.http.cache.LegacyCacheFallbackInterceptor;
import app.http.cache.GzipResponseInterceptor;
import app.http.cache.LegacyCacheControlInterceptor;
import okhttp3.ClientHook;

import lib.logging.LoggingInterceptor;
import network.http.HttpEventTracker;

import retrofit2.Retrofit;

import java.io.File;

public class ApiClient {

    private final HttpClientBuilder client;
    private SignatureInterceptor credentials;
    private LoggingInterceptor headerProvider;
    private String userAgent;
    private final Context context;

    /**
     * One instance per process; with() is synchronized so two threads calling it first cannot
     * create two.
     */
    private static volatile ApiClient instance;

    public static synchronized ApiClient with(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    private ApiClient(Context context) {
        // Keeping the application context stops the singleton from holding an Activity alive; the
        // raw context is used only when getApplicationContext() returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        client = HttpClientBuilder.get(context);
        // Interceptors added here go onto the shared builder, so every client that build() later
        // derives from it includes them.
        client.addInterceptor(new UserAgentInterceptor(context));
        client.addInterceptor(new NotModifiedRetryInterceptor());
        client.addInterceptor(new LegacyCacheFallbackInterceptor(context));
        client.addInterceptor(new GzipResponseInterceptor());
        client.addNetworkInterceptor(new LegacyCacheControlInterceptor());
        client.addInterceptor(new ClientHook(context, true));
    }

    public Retrofit build() {
        // The signing and logging interceptors go only onto this derived builder, so each build()
        // reflects the credentials and logger current at that call.
        OkHttpClient.Builder builder = client.newClientBuilder(false);
        builder.addNetworkInterceptor(credentials);
        builder.addNetworkInterceptor(headerProvider);
        Retrofit.Builder retrofitBuilder = client.createRetrofit(builder);
        // The value stored by setBaseUrl, held in the field userAgent, becomes the base URL, so
        // setBaseUrl must have been called first.
        retrofitBuilder.baseUrl(userAgent);
        return retrofitBuilder.build();
    }

    public ApiClient setLogger(LoggingInterceptor.Level listener, HttpEventTracker.Factory provider) {
        this.headerProvider = new LoggingInterceptor(provider);
        this.headerProvider.setLevel(listener);
        return this;
    }

    public ApiClient addNetworkInterceptor(Interceptor interceptor) {
        client.addNetworkInterceptor(interceptor);
        return this;
    }

    public ApiClient setCacheDir(File cacheDir) {
        client.setCache(cacheDir);
        return this;
    }

    /**
     * Each call replaces the previous signing interceptor, which takes effect only at the next
     * build().
     */
    public ApiClient setCredentials(String key, String passwd) {
        credentials = new AppSignatureInterceptor(context, key, passwd);
        return this;
    }

    public ApiClient setBaseUrl(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}

/*
 * Builds the signed HTTP client for the process. The constructor registers fixed interceptors on a
 * shared HttpClientBuilder, the setters record the base URL, API version, credentials, cache
 * directory and logging, and buildClient assembles a Retrofit instance from whatever is set at
 * that moment. The setters must therefore run before buildClient, because a Retrofit built earlier
 * keeps the earlier settings. Each setter returns this so calls can be chained.
 */
package app.http.api;

import android.content.Context;

import app.net.client.HttpClientBuilder;
import app.device.signing.SignatureInterceptor;
import app.device.signing.app.AppSignatureInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import app.http.cache.NotModifiedRetryInterceptor;
import app.http.cache.GzipResponseInterceptor;
import app.http.cache.UserAgentInterceptor;
import app.http.cache.LegacyCacheFallbackInterceptor;
import app.http.cache.LegacyCacheControlInterceptor;
import okhttp3.ClientHook;

import lib.logging.LoggingInterceptor;
import network.http.HttpEventTracker;

import retrofit2.Retrofit;

import java.io.File;
import java.util.Locale;

/**
 * 带请求签名的请求客户端
 */
public class ApiClient {

    private static volatile ApiClient sInstance;
    private final HttpClientBuilder retrofitBuilder;
    private final Context context;

    private String baseUrl;
    /**
     * The default of 10 yields the path segment "v10" in buildBaseUrl.
     */
    private int apiVersion = 10;
    private SignatureInterceptor authInterceptor;
    private LoggingInterceptor cacheInterceptor;

    /**
     * Interceptors are added in this order to the builder obtained from HttpClientBuilder.get.
     * LegacyCacheControlInterceptor is the only one of them registered as a network interceptor.
     */
    private ApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HttpClientBuilder retrofitBuilder = HttpClientBuilder.get(context);
        retrofitBuilder.addInterceptor(new UserAgentInterceptor(context));
        retrofitBuilder.addInterceptor(new NotModifiedRetryInterceptor());
        retrofitBuilder.addInterceptor(new LegacyCacheFallbackInterceptor(context));
        retrofitBuilder.addInterceptor(new GzipResponseInterceptor());
        retrofitBuilder.addNetworkInterceptor(new LegacyCacheControlInterceptor());
        retrofitBuilder.addInterceptor(new ClientHook(context, true));
        this.retrofitBuilder = retrofitBuilder;
    }

    /**
     * Later calls return the first instance whatever context they pass.
     */
    public static synchronized ApiClient with(Context context) {
        if(sInstance == null) {
            sInstance = new ApiClient(context);
        }
        return sInstance;
    }

    public Retrofit buildClient() {
        // The signing and logging interceptors are added as network interceptors on this
        // per-client builder, after the shared ones. They hold whatever setCredentials and
        // setLogger last set, and are null before those calls.
        OkHttpClient.Builder okClientBuilder = retrofitBuilder.newClientBuilder(false);
        okClientBuilder.addNetworkInterceptor(authInterceptor);
        okClientBuilder.addNetworkInterceptor(cacheInterceptor);
        Retrofit.Builder retrofit = retrofitBuilder.createRetrofit(okClientBuilder);
        retrofit.baseUrl(buildBaseUrl());
        return retrofit.build();
    }

    public ApiClient setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public ApiClient addInterceptor(Interceptor interceptor) {
        this.retrofitBuilder.addInterceptor(interceptor);
        return this;
    }

    public ApiClient addNetworkInterceptor(Interceptor interceptor) {
        this.retrofitBuilder.addNetworkInterceptor(interceptor);
        return this;
    }

    public ApiClient setCacheDir(File file) {
        this.retrofitBuilder.setCache(file);
        return this;
    }

    public ApiClient setCredentials(String key, String secret) {
        this.authInterceptor = new AppSignatureInterceptor(context, key, secret);
        return this;
    }

    public String buildBaseUrl() {
        // Example: a base URL b with version 10 gives b + "/api/app/v10/". Locale.US keeps the
        // version digits ASCII.
        return String.format(Locale.US, "%s/api/app/v%d/", baseUrl, apiVersion);
    }

    public ApiClient setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Builds a new LoggingInterceptor from the tracker factory and the given level, replacing any
     * previous one; only clients built afterwards use it.
     */
    public ApiClient setLogger(LoggingInterceptor.Level cachePolicy, HttpEventTracker.Factory dataCache) {
        this.cacheInterceptor = new LoggingInterceptor(dataCache);
        this.cacheInterceptor.setLevel(cachePolicy);
        return this;
    }
}

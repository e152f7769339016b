package app.http.api;

import android.content.Context;

import app.net.client.HttpClientBuilder;
import app.device.signing.SignatureInterceptor;
import app.device.signing.app.AppSignatureInterceptor;

import d.J;
import d.N;
import app.http.cache.b_2;
import app.http.cache.c_2;
import app.http.cache.g_2;
import d.ca;

import g.x;

import java.io.File;
import java.util.Locale;

/**
 * 带请求签名的请求客户端
 */
public class ApiClient {

    /**
     * Only the first call's context is kept; later calls to with() return the same instance
     * whatever context they pass.
     */
    private static volatile ApiClient sInstance;
    private final HttpClientBuilder retrofitBuilder;
    private final Context context;

    private String baseUrl;
    private int apiVersion = 10;
    private SignatureInterceptor authInterceptor;
    private d.a.a_2 cacheInterceptor;

    /**
     * These interceptors are registered once, when the single instance is created. Interceptors
     * added later go onto the same shared builder.
     */
    private ApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HttpClientBuilder retrofitBuilder = HttpClientBuilder.get(context);
        retrofitBuilder.addInterceptor(new g_2(context));
        retrofitBuilder.addInterceptor(new b_2());
        retrofitBuilder.addInterceptor(new d.c.a_2(context));
        retrofitBuilder.addInterceptor(new c_2());
        retrofitBuilder.addNetworkInterceptor(new d.c.d_2());
        retrofitBuilder.addInterceptor(new ca(context, true));
        this.retrofitBuilder = retrofitBuilder;
    }

    public static synchronized ApiClient with(Context context) {
        if(sInstance == null) {
            sInstance = new ApiClient(context);
        }
        return sInstance;
    }

    /**
     * authInterceptor, cacheInterceptor and the base URL are read at this moment. Set them before
     * building, because clients already built keep what they had.
     */
    public x buildClient() {
        N.a_2 okClientBuilder = retrofitBuilder.newClientBuilder(false);
        okClientBuilder.d(authInterceptor);
        okClientBuilder.d(cacheInterceptor);
        x.a_2 retrofit = retrofitBuilder.createRetrofit(okClientBuilder);
        retrofit.zb(buildBaseUrl());
        return retrofit.build();
    }

    public ApiClient setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public ApiClient addInterceptor(J interceptor) {
        this.retrofitBuilder.addInterceptor(interceptor);
        return this;
    }

    public ApiClient addNetworkInterceptor(J interceptor) {
        this.retrofitBuilder.addNetworkInterceptor(interceptor);
        return this;
    }

    public ApiClient setCacheDir(File file) {
        this.retrofitBuilder.setCache(file);
        return this;
    }

    public ApiClient setAuthInterceptor(String key, String secret) {
        this.authInterceptor = new AppSignatureInterceptor(context, key, secret);
        return this;
    }

    /**
     * Example: baseUrl "X" with the default apiVersion 10 gives "X/api/app/v10/". setBaseUrl must
     * come first, or the literal text "null" fills the slot.
     */
    public String buildBaseUrl() {
        return String.format(Locale.getDefault(), "%s/api/app/v%d/", baseUrl, apiVersion);
    }

    public ApiClient setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Each call replaces the previous cache interceptor. The policy is applied to the new one
     * right after it is constructed.
     */
    public ApiClient setCacheInterceptor(d.a.a_2.c_2 cachePolicy, d.a.a_2.b_2 dataCache) {
        this.cacheInterceptor = new d.a.a_2(dataCache);
        this.cacheInterceptor.a(cachePolicy);
        return this;
    }
}

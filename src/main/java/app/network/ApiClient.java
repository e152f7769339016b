package app.network;

import android.content.Context;

import app.net.client.HttpClientBuilder;
import app.device.signing.SignatureInterceptor;
import app.device.signing.app.AppSignatureInterceptor;

import d.J;
import d.N;
import app.http.cache.g_2;
import d.ca;

import g.x;

import java.io.File;

public class ApiClient {

    private final HttpClientBuilder client;
    private SignatureInterceptor credentials;
    private d.a.a_2 headerProvider;
    private String userAgent;
    private final Context context;

    private static volatile ApiClient instance;

    public static synchronized ApiClient with(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    private ApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        client = HttpClientBuilder.get(context);
        client.addInterceptor(new g_2(context));
        client.addInterceptor(new d.c.b_2());
        client.addInterceptor(new d.c.a_2(context));
        client.addInterceptor(new d.c.c_2());
        client.addNetworkInterceptor(new d.c.d_2());
        client.addInterceptor(new ca(context, true));
    }

    public x build() {
        N.a_2 builder = client.newClientBuilder(false);
        builder.d(credentials);
        builder.d(headerProvider);
        x.a_2 retrofitBuilder = client.createRetrofit(builder);
        retrofitBuilder.zb(userAgent);
        return retrofitBuilder.build();
    }

    public ApiClient setHeaderProvider(d.a.a_2.c_2 listener, d.a.a_2.b_2 provider) {
        this.headerProvider = new d.a.a_2(provider);
        this.headerProvider.a(listener);
        return this;
    }

    public ApiClient addInterceptor(J interceptor) {
        client.addNetworkInterceptor(interceptor);
        return this;
    }

    public ApiClient setCacheDir(File cacheDir) {
        client.setCache(cacheDir);
        return this;
    }

    public ApiClient setCredentials(String key, String passwd) {
        credentials = new AppSignatureInterceptor(context, key, passwd);
        return this;
    }

    public ApiClient setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}

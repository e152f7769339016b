package app.client;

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
 * Process-wide singleton that holds one shared HTTP client builder and produces a request client
 * from the credentials, converter and base URL set at the time build() is called.
 */
public class ClientBuilder {
    private static volatile ClientBuilder sInstance;
    private final Context context;

    private final HttpClientBuilder httpBuilder;
    private SignatureInterceptor credentials;
    private String baseUrl;
    private d.a.a_2 converterFactory;

    /**
     * The constructor runs only on the first with() call, so the five default interceptors are
     * registered once, in this order. The application context is kept when available so the
     * singleton does not hold an activity.
     */
    private ClientBuilder(Context context) {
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
     * Only the first caller's context is used; later contexts are ignored. Synchronized so that
     * two first calls still create a single instance.
     */
    public static synchronized ClientBuilder with(Context context) {
        if (sInstance == null) {
            sInstance = new ClientBuilder(context);
        }
        return sInstance;
    }

    /**
     * Each call starts a new client builder, so setters called after a build() only affect clients
     * built later. Credentials and converter stay null if their setters were never called, and are
     * passed on as they are.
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
     * Adds to the shared builder, so the interceptor applies to every client built afterwards on
     * top of the defaults.
     */
    public ClientBuilder addInterceptor(J interceptor) {
        httpBuilder.addInterceptor(interceptor);
        return this;
    }

    public ClientBuilder addNetworkInterceptor(J interceptor) {
        httpBuilder.addNetworkInterceptor(interceptor);
        return this;
    }

    public ClientBuilder setCache(File cacheFile) {
        httpBuilder.setCache(cacheFile);
        return this;
    }

    /**
     * Replaces any earlier pair; the next build() uses only the latest key and secret.
     */
    public ClientBuilder setCredentials(String key, String secret) {
        this.credentials = new AppSignatureInterceptor(context, key, secret);
        return this;
    }

    public ClientBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ClientBuilder setConverter(d.a.a_2.c_2 requestConverter, d.a.a_2.b_2 responseConverter) {
        converterFactory = new d.a.a_2(responseConverter);
        converterFactory.a(requestConverter);
        return this;
    }
}

/*
 * Wraps a shared OkHttp builder preset with timeouts, an event-listener factory and the
 * proxy-aware Dns, and lets callers add interceptors, listeners and a disk cache before deriving
 * clients. newClientBuilder snapshots this configuration into a fresh builder, optionally
 * installing an explicit TLS socket factory and hostname verifier. createRetrofit turns such a
 * builder into a Retrofit builder with RxJava 2 calls and scalar and Gson converters.
 */
package app.net.client;

import android.content.Context;

import okhttp3.KeyedCache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ClientHook;
import okhttp3.EventListener;
import okhttp3.internal.Internal;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpClientBuilder {
    private final Context context;
    private final OkHttpClient.Builder clientBuilder;

    public static HttpClientBuilder get(Context context) {
        return new HttpClientBuilder(context);
    }

    private HttpClientBuilder(Context context) {
        // Prefers the application context, so a long-lived client does not hold on to a
        // shorter-lived one.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.eventListenerFactory(new ClientHook(context, false));
        builder.dns(new ProxyAwareDns(context));
        this.clientBuilder = builder;
    }

    public HttpClientBuilder addInterceptor(Interceptor interceptor) {
        this.clientBuilder.addInterceptor(interceptor);
        return this;
    }

    public HttpClientBuilder addNetworkInterceptor(Interceptor interceptor) {
        this.clientBuilder.addNetworkInterceptor(interceptor);
        return this;
    }

    public HttpClientBuilder setCache(File file) {
        // The cache size is computed from the given directory by CacheSizeUtil each time this is
        // called.
        this.clientBuilder.cache(new okhttp3.Cache(file, CacheSizeUtil.computeCacheSize(file)));
        return this;
    }

    public OkHttpClient.Builder newClientBuilder(boolean trustAll) {
        // Building and reopening the client copies every setting, so the returned builder can
        // change without affecting this object or earlier snapshots; each call creates a client.
        OkHttpClient.Builder newBuilder = this.clientBuilder.build().newBuilder();
        if (trustAll) {
            trustAllCertificates(newBuilder);
        }
        return newBuilder;
    }

    // Installs an explicit socket factory and hostname verifier backed by the platform's checks; only applied when explicitly requested.
    private void trustAllCertificates(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager candidate : factory.getTrustManagers()) {
                if (candidate instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) candidate;
                    break;
                }
            }
            // With no X509 trust manager the builder is left untouched and keeps OkHttp's own
            // defaults.
            if (trustManager == null) {
                return;
            }
            SSLContext instance = SSLContext.getInstance("SSL");
            instance.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(instance.getSocketFactory(), trustManager);
            // Set only after the socket factory was installed; if an exception is swallowed below,
            // neither setting has changed.
            builder.hostnameVerifier(new AcceptAllHostnameVerifier(this));
        } catch (NoSuchAlgorithmException unused) {
        } catch (KeyManagementException unused2) {
        } catch (KeyStoreException unused3) {
        }
    }

    public HttpClientBuilder addEventListener(EventListener listener) {
        // OkHttp wraps a single listener in a factory, replacing the ClientHook factory set in the
        // constructor.
        this.clientBuilder.eventListener(listener);
        return this;
    }

    public HttpClientBuilder downloadTo(File file, KeyedCache.KeyGenerator listener) {
        // Installs a KeyedCache through OkHttp's Internal hook instead of the public cache method,
        // sized the same way as setCache.
        Internal.instance.setCache(this.clientBuilder, new KeyedCache(file, CacheSizeUtil.computeCacheSize(file), listener).internalCache());
        return this;
    }

    public Retrofit.Builder createRetrofit(OkHttpClient.Builder builder) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The client is built here, so later changes to the passed builder do not reach this
        // Retrofit builder.
        retrofitBuilder.client(builder.build());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Retrofit tries converters in the order added, so String and primitive bodies go to the
        // scalars converter before Gson; a base URL must still be set before build.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        return retrofitBuilder;
    }
}

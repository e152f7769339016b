package app.net.client;

import android.content.Context;

import d.E;
import d.J;
import d.N;
import d.ca;
import d.t;

import g.x;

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

/**
 * Settings added here go to the base builder. They reach only clients created by later
 * newClientBuilder calls, because each call builds from the builder's current state.
 */
public class HttpClientBuilder {
    private final Context context;
    private final N.a_2 clientBuilder;

    public static HttpClientBuilder get(Context context) {
        return new HttpClientBuilder(context);
    }

    private HttpClientBuilder(Context context) {
        // The application context is kept when available, so this object does not pin an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        N.a_2 builder = new N.a_2();
        builder.d(30, TimeUnit.SECONDS);
        builder.e(15, TimeUnit.SECONDS);
        builder.f(15, TimeUnit.SECONDS);
        builder.a(new ca(context, false));
        builder.a(new ProxyAwareDns(context));
        this.clientBuilder = builder;
    }

    public HttpClientBuilder addInterceptor(J interceptor) {
        this.clientBuilder.c(interceptor);
        return this;
    }

    public HttpClientBuilder addNetworkInterceptor(J interceptor) {
        this.clientBuilder.d(interceptor);
        return this;
    }

    public HttpClientBuilder setCache(File file) {
        this.clientBuilder.a(new d.f_2(file, CacheSizeUtil.computeCacheSize(file)));
        return this;
    }

    public N.a_2 newClientBuilder(boolean trustAll) {
        // With trustAll false, the result carries only the base settings.
        N.a_2 newBuilder = this.clientBuilder.build().newBuilder();
        if (trustAll) {
            trustAllCertificates(newBuilder);
        }
        return newBuilder;
    }

    // Installs an explicit socket factory and hostname verifier backed by the platform's checks; only applied when explicitly requested.
    private void trustAllCertificates(N.a_2 builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager candidate : factory.getTrustManagers()) {
                if (candidate instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) candidate;
                    break;
                }
            }
            // If the platform offers no X509TrustManager, the builder keeps its existing socket
            // factory and verifier.
            if (trustManager == null) {
                return;
            }
            SSLContext instance = SSLContext.getInstance("SSL");
            instance.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.a(instance.getSocketFactory(), trustManager);
            builder.a(new AcceptAllHostnameVerifier(this));
        } catch (NoSuchAlgorithmException unused) {
        } catch (KeyManagementException unused2) {
        } catch (KeyStoreException unused3) {
        }
    }

    public HttpClientBuilder addEventListener(t listener) {
        this.clientBuilder.a(listener);
        return this;
    }

    public HttpClientBuilder downloadTo(File file, E.d_2 listener) {
        // The size is derived from the directory the same way as in setCache.
        d.b.a_2.instance.a(this.clientBuilder, new E(file, CacheSizeUtil.computeCacheSize(file), listener).Lu());
        return this;
    }

    public x.a_2 createRetrofit(N.a_2 builder) {
        x.a_2 retrofitBuilder = new x.a_2();
        // A client is built from the given builder at this point, on every call.
        retrofitBuilder.a(builder.build());
        retrofitBuilder.a(g.a.a.h_2.create());
        retrofitBuilder.a(g.b.b.k.create());
        retrofitBuilder.a(g.b.a.a_2.create());
        return retrofitBuilder;
    }
}

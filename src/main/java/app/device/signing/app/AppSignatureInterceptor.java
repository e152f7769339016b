/*
 * A concrete interceptor that signs each request through signRequest, using the context, app id
 * and secret fixed at construction. The secret is passed as the key that starts the hashed text.
 */
package app.device.signing.app;

import app.device.signing.SignatureInterceptor;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class AppSignatureInterceptor extends SignatureInterceptor {
    private Context context;
    private String appId;
    private String appSecret;

    public AppSignatureInterceptor(Context context, String appId, String appSecret) {
        // The application context is kept when one exists, so the interceptor does not hold a
        // shorter-lived context.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return signRequest(this.context, chain, this.appId, this.appSecret);
    }
}

/*
 * Attaches the saved login token to each outgoing request as a token header. It reads TokenStore
 * on every call, so a newly saved or cleared token applies to the very next request.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.URLEncoder;

public class TokenInterceptor implements Interceptor {

    private final Context context;

    public TokenInterceptor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = TokenStore.getToken(context);
        if (TextUtils.isEmpty(token)) {
            // 未登录
            return chain.proceed(request);
        }

        // 已经登录
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing token header; URLEncoder turns, for example, a space into
        // + and / into %2F.
        builder.header("token", URLEncoder.encode(token, "utf-8"));
        return chain.proceed(builder.build());
    }
}

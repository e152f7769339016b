package app.network;

import android.content.Context;
import android.text.TextUtils;

import d.J;
import d.Q;
import d.W;

import java.io.IOException;
import java.net.URLEncoder;

public class TokenInterceptor implements J {

    private final Context context;

    public TokenInterceptor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public W a(J.a_2 chain) throws IOException {
        Q request = chain.request();
        String token = TokenStore.getToken(context);
        if (TextUtils.isEmpty(token)) {
            // 未登录
            return chain.b(request);
        }

        // 已经登录
        Q.a_2 builder = request.newBuilder();
        builder.header("token", URLEncoder.encode(token, "utf-8"));
        return chain.b(builder.build());
    }
}

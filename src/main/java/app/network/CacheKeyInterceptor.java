package app.network;

import android.content.Context;
import android.text.TextUtils;

import d.I;
import d.J;
import d.Q;
import d.W;

import e.j;

import java.io.IOException;

public class CacheKeyInterceptor implements J {

    private final Context context;

    public CacheKeyInterceptor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public W a(J.a_2 chain) throws IOException {
        Q request = chain.request();
        I headers = request.vu();
        String id = TokenStore.getUserId(context);
        // 通过不同的用户，用于区分缓存
        if (TextUtils.isEmpty(id)) {
            // 未登录
            return chain.b(request);
        }

        Q.a_2 builder = request.newBuilder();
        I.a_2 headersBuilder = headers.newBuilder();
        headersBuilder.D("cacheSplit", j.sd(id).xw().ww());
        builder.c(headersBuilder.build());
        return chain.b(builder.build());
    }
}

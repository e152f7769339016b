package app.network;

import android.text.TextUtils;

import d.I;
import d.J;
import d.Q;
import d.W;

import java.io.IOException;

public class CacheControlInterceptor implements J {

    @Override
    public W a(J.a_2 chain) throws IOException {
        Q request = chain.request();
        I headers = request.vu();
        String cache = headers.Yc("cacheSplit");
        if (TextUtils.isEmpty(cache)) {
            // 未设置
            return chain.b(request);
        }

        // 移除split的头部
        Q.a_2 builder = request.newBuilder();
        I.a_2 builderHeaders = headers.newBuilder();
        builderHeaders.Uc("cacheSplit");
        builder.c(builderHeaders.build());
        W response = chain.b(builder.build());
        W.a_2 builderResponse = response.newBuilder();
        builderResponse.f(request);
        return builderResponse.build();
    }
}

/*
 * Strips the cacheSplit query parameter before the request continues down the chain, then rebinds
 * the response to the original request. Code above this interceptor therefore still sees the URL
 * with the parameter, while the server does not; requests without it pass through untouched.
 */
package app.network;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class CacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl headers = request.url();
        String cache = headers.queryParameter("cacheSplit");
        if (TextUtils.isEmpty(cache)) {
            // 未设置
            return chain.proceed(request);
        }

        // 移除split的头部
        Request.Builder builder = request.newBuilder();
        HttpUrl.Builder builderHeaders = headers.newBuilder();
        builderHeaders.removeAllQueryParameters("cacheSplit");
        builder.url(builderHeaders.build());
        Response response = chain.proceed(builder.build());
        Response.Builder builderResponse = response.newBuilder();
        // Example: the server receives .../x while the returned response still reports
        // .../x?cacheSplit=<hash>.
        builderResponse.request(request);
        return builderResponse.build();
    }
}

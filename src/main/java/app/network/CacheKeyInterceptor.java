/*
 * Makes request URLs differ per signed-in user by appending a cacheSplit query parameter derived
 * from the stored user id, so responses keyed on URL are not shared between users; requests made
 * while no user id is stored go out unchanged.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.ByteString;

import java.io.IOException;

public class CacheKeyInterceptor implements Interceptor {

    private final Context context;

    public CacheKeyInterceptor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl headers = request.url();
        String id = TokenStore.getUserId(context);
        // 通过不同的用户，用于区分缓存
        if (TextUtils.isEmpty(id)) {
            // 未登录
            return chain.proceed(request);
        }

        Request.Builder builder = request.newBuilder();
        HttpUrl.Builder headersBuilder = headers.newBuilder();
        // The id is hashed as UTF-8 with MD5 and hex-encoded, giving 32 lowercase hex characters
        // for any id, so the raw id never appears in the URL; addQueryParameter appends, so a URL
        // already carrying cacheSplit would end up with two.
        headersBuilder.addQueryParameter("cacheSplit", ByteString.encodeUtf8(id).md5().hex());
        builder.url(headersBuilder.build());
        return chain.proceed(builder.build());
    }
}

/*
 * Signs outgoing OkHttp requests. signRequest sets an appid header and replaces the uuid, t and
 * appid query parameters with the stored device id, the current time in milliseconds and the app
 * id. It then adds a sign parameter that SignatureCalculator computes over the key and every query
 * parameter. The signed request goes down the chain, and the response comes back carrying the
 * caller's original headers and URL, so later code sees the unsigned request.
 */
package app.device.signing;

import android.content.Context;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the credentials and call signRequest from their intercept(...) method.
 */
public abstract class SignatureInterceptor implements Interceptor, SignatureMarker {

    interface SignatureAlgorithm {
        /**
         * The single shared signer that signRequest uses.
         */
        public static final SignatureAlgorithm DEFAULT_SIGNER = new SignatureCalculator();

        String sign(String appId, String appKey, HttpUrl params);
    }

    static class SignatureCalculator implements SignatureAlgorithm {
        SignatureCalculator() {
        }

        // key followed by the query parameters sorted by name, hashed and upper-cased
        @Override
        public String sign(String appId, String appKey, HttpUrl params) {
            // A map keeps one entry per name, so each name is signed once, with the single value
            // queryParameter returns for it.
            Map<String, String> paramMaps = new HashMap<>();
            for (String paramName : params.queryParameterNames()) {
                paramMaps.put(paramName, params.queryParameter(paramName));
            }
            List<Map.Entry<String, String>> sortedParamList = new ArrayList<>(paramMaps.entrySet());
            Collections.sort(sortedParamList, new ParamComparator(this));
            StringBuilder sb = new StringBuilder();
            sb.append(appKey);
            // Each pair is appended as name then value with no separator: for key K and parameters
            // b=2 and a=1, the hashed text is Ka1b2. A parameter without a value appends the text
            // null.
            for (Map.Entry<String, String> paramKV : sortedParamList) {
                sb.append(paramKV.getKey());
                sb.append(paramKV.getValue());
            }
            String signData = sb.toString();
            // MD5 over the UTF-8 bytes, written as 32 upper-case hex digits.
            return ByteString.encodeUtf8(signData).md5().hex().toUpperCase();
        }
    }

    // sends the request with signing parameters, then hands back the response with the original request
    protected final Response signRequest(Context context, Interceptor.Chain chain, String appid, String appKey) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        HttpUrl params = request.url();
        Headers.Builder headersBuilder = headers.newBuilder();
        headersBuilder.set("appid", appid);
        HttpUrl.Builder paramsBuilder = params.newBuilder();
        // Each remove before add replaces any value the caller already set instead of duplicating
        // it, so the server gets a single uuid, t and appid.
        paramsBuilder.removeAllQueryParameters("uuid");
        paramsBuilder.addQueryParameter("uuid", DeviceIdUtil.getUniqueId(context));
        paramsBuilder.removeAllQueryParameters("t");
        paramsBuilder.addQueryParameter("t", String.valueOf(System.currentTimeMillis()));
        paramsBuilder.removeAllQueryParameters("appid");
        paramsBuilder.addQueryParameter("appid", appid);
        paramsBuilder.removeAllQueryParameters("sign");
        // sign is removed first so the hash never covers an old sign value. The hash is computed
        // over the URL that already holds the new uuid, t and appid.
        paramsBuilder.addQueryParameter("sign", SignatureAlgorithm.DEFAULT_SIGNER.sign(appid, appKey, paramsBuilder.build()));
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.headers(headersBuilder.build());
        requestBuilder.url(paramsBuilder.build());
        Response response = chain.proceed(requestBuilder.build());
        Response.Builder responseBuilder = response.newBuilder();
        Request.Builder originalRequest = response.request().newBuilder();
        originalRequest.headers(headers);
        originalRequest.url(params);
        responseBuilder.request(originalRequest.build());
        return responseBuilder.build();
    }
}

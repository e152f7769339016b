package app.http.cache;

import app.net.client.HttpStatus;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;

import java.io.IOException;

/**
 * Repeats a request that got a {@code 304 Not Modified} response, this time without the
 * cache validation headers.
 */
public class NotModifiedRetryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The client's request to be sent to the server.
        Request request = chain.request();

        Response response = chain.proceed(request);

        if (response.code() == HttpStatus.NOT_MODIFIED.code()) {
            Request.Builder newRequest = request.newBuilder();

            // Dropping the validators makes the repeated request unconditional.
            newRequest.removeHeader("Cache-Control");
            newRequest.removeHeader("Pragma");
            newRequest.removeHeader("If-None-Match");
            newRequest.removeHeader("If-Modified-Since");

            newRequest.cacheControl(CacheControl.FORCE_NETWORK);

            // The second response is returned unchecked, so there is at most one retry.
            response.close();
            response = chain.proceed(newRequest.build());
        }

        return response;
    }
}

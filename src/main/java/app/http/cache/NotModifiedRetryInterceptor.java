package app.http.cache;

import app.net.client.HttpStatus;

import d.J;
import d.Q;
import d.W;
import d.h_2;

import java.io.IOException;

/**
 * Repeats a request that got a {@code 304 Not Modified} response, this time without the
 * cache validation headers.
 */
public class NotModifiedRetryInterceptor implements J {

    @Override
    public W a(a_2 chain) throws IOException {
        // The client's request to be sent to the server.
        Q request = chain.request();

        W response = chain.b(request);

        if (response.code() == HttpStatus.NOT_MODIFIED.code()) {
            Q.a_2 newRequest = request.newBuilder();

            // Dropping the validators makes the repeated request unconditional.
            newRequest._c("Cache-Control");
            newRequest._c("Pragma");
            newRequest._c("If-None-Match");
            newRequest._c("If-Modified-Since");

            newRequest.k(h_2.IUa);

            // The second response is returned unchecked, so there is at most one retry.
            response = chain.b(newRequest.build());
        }

        return response;
    }
}

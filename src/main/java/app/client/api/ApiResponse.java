package app.client.api;

import android.network.resty.domain.Entity;

/**
 * Pairs a response with the input that produced it, for example an image upload response with its
 * source URI.
 */
public class ApiResponse<E extends Entity, P> {
    public final g.v<E> response;
    public final P params;

    public ApiResponse(g.v<E> response, P params) {
        this.response = response;
        this.params = params;
    }
}

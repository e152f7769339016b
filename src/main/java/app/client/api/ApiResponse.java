/*
 * Holds, in final fields, a Retrofit response together with the parameter it was made for.
 */
package app.client.api;

import android.network.resty.domain.Entity;
import retrofit2.Response;

public class ApiResponse<E extends Entity, P> {
    public final Response<E> response;
    public final P params;

    public ApiResponse(Response<E> response, P params) {
        this.response = response;
        this.params = params;
    }
}

/*
 * Declares the Retrofit endpoints for signing in, the DELETE on session, and fetching a message by
 * phone. Each result is an Observable of retrofit2.Response, so the caller sees status codes and
 * headers, not just the body.
 */
package app.network.api;

import android.edu.sso.domain.Extra;
import android.edu.sso.domain.User;
import android.edu.sso.params.UserParams;
import android.network.resty.domain.Entity;
import android.network.resty.domain.ResultEntity;

import io.reactivex.Observable;

import okhttp3.CacheControl;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Response;

interface UserApi {

    @POST("session")
    Observable<Response<ResultEntity<User>>> signIn(@Body UserParams.SignIn params);

    @DELETE("session")
    Observable<Response<Entity>> getSession();

    /**
     * The CacheControl argument is sent as the request's Cache-Control header, so each call can
     * decide whether a cached response is acceptable; the phone string fills the {phone} path
     * segment.
     */
    @GET("message/{phone}")
    Observable<Response<ResultEntity<Extra>>> getMessage(@Header("Cache-Control") CacheControl control,
                                         @Path("phone") String address);
}

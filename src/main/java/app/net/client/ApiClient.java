/*
 * Adapts Retrofit responses to typed callbacks. ResponseCallback receives the raw Response through
 * JsonHelper's Callback, adds the receive time and the Date header, and hands all three to
 * onResponse. EntityCallback and AuthCallback fix onResponse so that a successful body goes to
 * onSuccess and other results go to onError. AuthCallback sends the unauthorized status to
 * onUnauthorized instead. The enqueue methods pass an observable and a callback to
 * JsonHelper.subscribe under a group name.
 */
package app.net.client;

import app.util.file.HttpDateUtil;

import io.reactivex.Observable;

import okhttp3.CacheControl;

import retrofit2.HttpException;
import retrofit2.Response;

import java.util.Date;

public class ApiClient extends JsonHelper {
    public static abstract class EntityCallback<E> extends ResponseCallback<E> {
        public abstract void onSuccess(Date date, Date date2, E e);

        @Override
        public final void onResponse(Date serverDate, Date responseDate, Response<E> response) {
            // A null response and an unsuccessful status both end in onError. The latter is
            // wrapped in Retrofit's HttpException, so the status stays readable.
            if (response == null) {
                onError(new IllegalAccessException("Entity Response is null!"));
            } else if (response.isSuccessful()) {
                onSuccess(serverDate, responseDate, response.body());
            } else {
                onError(new HttpException(response));
            }
        }
    }

    public static abstract class AuthCallback<E> extends ResponseCallback<E> {
        public abstract void onSuccess(Date date, Date date2, E e);

        /**
         * Does nothing by default, so an unauthorized response reaches neither onSuccess nor
         * onError unless a subclass overrides this.
         */
        public void onUnauthorized(Date date, Date date2) {
        }

        @Override
        public final void onResponse(Date serverDate, Date responseDate, Response<E> response) {
            if (response == null) {
                onError(new IllegalAccessException("Entity Response is null!"));
            } else if (response.isSuccessful()) {
                onSuccess(serverDate, responseDate, response.body());
            } else if (response.code() == HttpStatus.UNAUTHORIZED.code()) {
                onUnauthorized(serverDate, responseDate);
            } else {
                onError(new HttpException(response));
            }
        }
    }

    public static abstract class ResponseCallback<E> extends Callback<Response<E>> {
        public abstract void onResponse(Date date, Date date2, Response<E> response);

        @Override
        public final void onSuccess(Response<E> response) {
            // The first date is the local time the response was received. The second is the parsed
            // Date header, which may be null.
            onResponse(HttpDateUtil.getServerDate(response), HttpDateUtil.getDateHeader(response), response);
        }
    }

    protected final CacheControl cacheControl(boolean cache) {
        return cache ? CacheControl.FORCE_NETWORK : null;
    }

    /**
     * The forms the facades call: each hands the service's observable to subscribe.
     */
    protected final <E> void enqueue(String group, Observable<E> observable, Callback<E> callback) {
        subscribe(group, observable, callback);
    }

    protected final <E> void enqueueEntity(String group, Observable<E> observable, Callback<E> callback) {
        subscribe(group, observable, callback);
    }

    protected final <E> void execute(String group, Observable<E> observable, Callback<E> callback) {
        subscribe(group, observable, callback);
    }
}

package app.net.client;

import app.util.file.HttpDateUtil;

import d.h_2;

import g.m;
import g.v;

import java.util.Date;

public class ApiClient extends JsonHelper {
    /**
     * A null response and any response where Av() is false go to onError; otherwise the value of
     * rb() goes to onSuccess.
     */
    public static abstract class EntityCallback<E> extends ResponseCallback<E> {
        public abstract void onSuccess(Date date, Date date2, E e);

        @Override
        public final void onResponse(Date serverDate, Date responseDate, v<E> response) {
            if (response == null) {
                onError(new IllegalAccessException("Entity Response is null!"));
            } else if (response.Av()) {
                onSuccess(serverDate, responseDate, response.rb());
            } else {
                onError(new m(response));
            }
        }
    }

    /**
     * Like EntityCallback, but an UNAUTHORIZED status goes to onUnauthorized instead of onError.
     */
    public static abstract class AuthCallback<E> extends ResponseCallback<E> {
        public abstract void onSuccess(Date date, Date date2, E e);

        public abstract void onUnauthorized(Date date, Date date2);

        @Override
        public final void onResponse(Date serverDate, Date responseDate, v<E> response) {
            if (response == null) {
                onError(new IllegalAccessException("Entity Response is null!"));
            } else if (response.Av()) {
                onSuccess(serverDate, responseDate, response.rb());
            } else if (response.code() == HttpStatus.UNAUTHORIZED.code()) {
                onUnauthorized(serverDate, responseDate);
            } else {
                onError(new m(response));
            }
        }
    }

    /**
     * Each successful emission is passed on with two dates taken from it: the server date first,
     * the Date header second.
     */
    public static abstract class ResponseCallback<E> extends Callback<v<E>> {
        public abstract void onResponse(Date date, Date date2, v<E> response);

        @Override
        public final void onSuccess(v<E> response) {
            onResponse(HttpDateUtil.getServerDate(response), HttpDateUtil.getDateHeader(response), response);
        }
    }

    /**
     * Null when cache is false.
     */
    protected final h_2 cacheControl(boolean cache) {
        return cache ? h_2.HUa : null;
    }
}

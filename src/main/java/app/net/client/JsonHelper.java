/*
 * Holds one shared Gson instance for static conversions that return null instead of throwing on
 * bad JSON, and tracks RxJava subscriptions per group name. subscribe runs an observable on the io
 * scheduler, delivers results on the Android main thread, and files the resulting Disposable under
 * its group. clear disposes and forgets a whole group at once.
 */
package app.net.client;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsonHelper {
    private static final Gson gson = new GsonBuilder().create();
    private final Map<String, CompositeDisposable> subscriptions = new ConcurrentHashMap<>();

    public static <T> T fromJson(String message, Class<T> type) {
        try {
            return gson.fromJson(message, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Catches any exception, not only syntax errors, and returns null.
     */
    public static String toJson(Object src) {
        try {
            return gson.toJson(src);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Round-trips src through a JSON string, for example to turn one object into another type that
     * has matching field names.
     */
    public static <T> T convert(Object src, Class<T> type) {
        try {
            return gson.fromJson(gson.toJson(src), type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String message, Type type) {
        try {
            return gson.fromJson(message, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    // results and errors of the observable are passed on to the callback
    public final <E> void subscribe(String group, Observable<E> observable, final Callback<E> callback) {
        addSubscription(group, observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessConsumer(this, callback),
                new ErrorConsumer(this, callback)));
    }

    public final void clear(String group) {
        // The group is removed, not just disposed, so a later subscribe with the same name starts
        // a fresh CompositeDisposable. A disposed one would dispose anything added to it at once.
        CompositeDisposable subscription = this.subscriptions.remove(group);
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private void addSubscription(String group, Disposable subscription) {
        CompositeDisposable subscriptions = this.subscriptions.get(group);
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
            this.subscriptions.put(group, subscriptions);
        }
        subscriptions.add(subscription);
    }

    public static abstract class Callback<E> {
        public abstract void onError(Throwable th);

        public abstract void onSuccess(E e);
    }
}

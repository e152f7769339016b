package app.net.client;

import b.f.a.D;
import b.f.a.p;
import b.f.a.q;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static conversion helpers plus per-instance subscription groups; each group name maps to one
 * container that collects its subscriptions.
 */
public class JsonHelper {
    private static final p gson = new q().create();
    private final Map<String, c.a.b.a_2> subscriptions = new ConcurrentHashMap<>();

    /**
     * Returns null instead of throwing D; any other exception still reaches the caller.
     */
    public static <T> T fromJson(String message, Class<T> type) {
        try {
            return gson.e(message, type);
        } catch (D e) {
            return null;
        }
    }

    /**
     * Unlike the other helpers, any Exception here turns into null.
     */
    public static String toJson(Object src) {
        try {
            return gson.z(src);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Round trip through a string; the same null rule as fromJson applies.
     */
    public static <T> T convert(Object src, Class<T> type) {
        try {
            return gson.e(gson.z(src), type);
        } catch (D e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String message, Type type) {
        try {
            return gson.a(message, type);
        } catch (D e) {
            return null;
        }
    }

    // results and errors of the observable are passed on to the callback
    public final <E> void subscribe(String group, c.a.j<E> observable, final Callback<E> callback) {
        addSubscription(group, observable.b(c.a.h.b_2.Ht()).a(c.a.a.b.b_2.yt()).a(new SuccessConsumer(this, callback),
                new ErrorConsumer(this, callback)));
    }

    /**
     * Removing the group first means a later subscribe under the same name gets a new container.
     */
    public final void clear(String group) {
        c.a.b.a_2 subscription = this.subscriptions.remove(group);
        if (subscription != null && !subscription.Da()) {
            subscription.bb();
        }
    }

    /**
     * The group's container is created on first use.
     */
    private void addSubscription(String group, c.a.b.b_2 subscription) {
        c.a.b.a_2 subscriptions = this.subscriptions.get(group);
        if (subscriptions == null) {
            subscriptions = new c.a.b.a_2();
            this.subscriptions.put(group, subscriptions);
        }
        subscriptions.b(subscription);
    }

    public static abstract class Callback<E> {
        public abstract void onError(Throwable th);

        public abstract void onSuccess(E e);
    }
}

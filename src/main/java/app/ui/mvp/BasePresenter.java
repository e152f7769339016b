/*
 * Base for presenters bound to a view. It holds the context and view until destroy, which runs
 * onDestroy once and then drops both references. It also has helpers that pick a user-facing
 * message from an Entity's msg or from an HTTP error status.
 */
package app.ui.mvp;

import app.net.client.HttpStatus;

import android.content.Context;
import android.network.resty.domain.Entity;
import android.text.TextUtils;

import retrofit2.HttpException;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BasePresenter<V extends BaseView> {
    protected final String instanceTag = UUID.randomUUID().toString();
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    protected Context context;
    public V view;

    protected abstract void onDestroy();

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    protected final String messageOrDefault(Entity response, String defaultMsg) {
        return (response == null || TextUtils.isEmpty(response.msg)) ? defaultMsg : response.msg;
    }

    public final void destroy() {
        // compareAndSet lets only the first call, even across threads, run onDestroy. After it,
        // view and context are null.
        if (this.destroyed.compareAndSet(false, true)) {
            onDestroy();
            this.context = null;
            this.view = null;
        }
    }

    protected final boolean isDestroyed() {
        return this.destroyed.get();
    }

    protected final String resolveErrorMessage(Throwable error, String clientErrMsg, String serverErrMsg, String defaultMsg) {
        if (error != null && (error instanceof HttpException)) {
            HttpException http = (HttpException) error;
            // When the exception's message is empty, a status at or above INTERNAL_SERVER_ERROR's
            // code falls back to serverErrMsg, and one at or above BAD_REQUEST's code falls back
            // to clientErrMsg. Lower statuses and non-HTTP errors give defaultMsg.
            if (http.code() >= HttpStatus.INTERNAL_SERVER_ERROR.code()) {
                return !TextUtils.isEmpty(http.message()) ? http.message() : serverErrMsg;
            } else {
                if (http.code() >= HttpStatus.BAD_REQUEST.code()) {
                    return !TextUtils.isEmpty(http.message()) ? http.message() : clientErrMsg;
                }
            }
        }
        return defaultMsg;
    }
}

/*
 * Shared base for the im presenters, extending app.ui.mvp.BasePresenter. Error strings are read
 * from resources once at construction. Loading and date-range events are forwarded to the view
 * only when it is not null. Server entities and throwables are turned into user-facing messages.
 */
package im.presenter;

import android.content.Context;
import android.network.resty.domain.Entity;
import android.text.TextUtils;

import app.im.res.StringRes;

import java.util.Date;

public abstract class BasePresenter<V extends BaseView> extends app.ui.mvp.BasePresenter<V> {

    private final String errorMessageNetwork;
    private final String errorMessageDefault;
    private final String errorMessageFallback;


    public BasePresenter(Context context, V view) {
        super(context, view);

        // Read in the constructor, so the context must already give access to its resources.
        errorMessageNetwork = context.getResources().getString(StringRes.im_error_network);
        errorMessageDefault = context.getResources().getString(StringRes.im_error_network);
        errorMessageFallback = context.getResources().getString(StringRes.im_error_network);

    }

    public final void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    protected final void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    public final String getEntityErrorMessage(final Entity entity) {

        // The entity's own msg wins when it is non-empty; otherwise messageOrDefault decides,
        // using the default text.
        if (entity != null && !TextUtils.isEmpty(entity.msg)) {
            return entity.msg;
        }
        return messageOrDefault(entity, errorMessageDefault);
    }

    public final void notifyDateChanged(Date start, Date end) {
        if(view != null) {
            view.onDateRangeSelected(start, end);
        }
    }

    public final String getThrowableMessage(Throwable t) {
        // Hands all three prepared strings to resolveErrorMessage, which picks the message for the
        // throwable.
        return resolveErrorMessage(t, errorMessageNetwork, errorMessageDefault, errorMessageFallback);

    }
}

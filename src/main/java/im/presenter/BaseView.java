/*
 * View contract for showing and hiding loading, plus the date-range callbacks inherited from
 * DateRangeCallback.
 */
package im.presenter;

import app.ui.mvp.DateRangeCallback;

public interface BaseView extends DateRangeCallback {
    void showLoading();
    void hideLoading();
}

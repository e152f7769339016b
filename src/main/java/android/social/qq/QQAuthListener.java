/*
 * Turns the QQ SDK's UI outcome into a QQShareCallbackActivity result code, then finishes that
 * activity. Because the result is reported before finishing, onDestroy sees it and adds no cancel.
 */
package android.social.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/*package*/ class QQAuthListener implements IUiListener {

    final QQShareCallbackActivity activity;

    QQAuthListener(QQShareCallbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(UiError error) {
        // Any error, whatever its details, reports RESULT_FAILED.
        activity.notifyQQShareResult(QQShareCallbackActivity.RESULT_FAILED);
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.notifyQQShareResult(QQShareCallbackActivity.RESULT_CANCEL);
        activity.finish();
    }

    @Override
    public void onComplete(Object o) {
        activity.notifyQQShareResult(QQShareCallbackActivity.RESULT_OK);
        activity.finish();
    }
}

/*
 * Receives share results from QQShareCallbackActivity through the observer registry and forwards
 * them to its QQShareSender's callback and bitmap loader.
 */
package android.social.qq;

import app.observer.IntObserver;

/*package*/ class QQShareListener implements IntObserver {

    final QQShareSender shareSender;

    QQShareListener(QQShareSender shareSender) {
        this.shareSender = shareSender;
    }

    @Override
    public void onNotified() {
        if (shareSender.cancelable != null) {
            shareSender.cancelable.cancel();
        }
    }

    @Override
    public void onIndexChanged(int index) {
        if (shareSender.callback != null) {
            // Codes map 0 to onSuccess, 1 to onCancel and 2 to onError with code 0 and an empty
            // message; any other index, or a null callback, does nothing.
            switch (index) {
                case QQShareCallbackActivity.RESULT_OK: {
                    shareSender.callback.onSuccess();
                }
                break;
                case QQShareCallbackActivity.RESULT_CANCEL: {
                    shareSender.callback.onCancel();
                }
                break;
                case QQShareCallbackActivity.RESULT_FAILED: {
                    shareSender.callback.onError(0, "");
                }
                break;
            }
        }
    }
}

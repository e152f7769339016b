/*
 * Runs the QQ share for QQShareCallbackActivity with its Tencent instance and authListener, so
 * results reach QQAuthListener; does nothing if tencent is null.
 */
package android.social.qq;

import android.os.Bundle;

/*package*/ class ShareRunnable implements Runnable {

    final QQShareCallbackActivity activity;
    final Bundle params;

    ShareRunnable(QQShareCallbackActivity activity, Bundle params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        if (activity.tencent != null) {
            activity.tencent.shareToQQ(activity, params, activity.authListener);
        }
    }
}

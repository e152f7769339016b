/*
 * Adapts an SDK animation callback to a caller-supplied MapApi callback, forwarding finish and
 * cancel.
 */
package android.lbs.map.amap;

import android.lbs.map.MapApi;

import com.amap.api.maps.AMap;

class CancelableCallbackImpl implements AMap.CancelableCallback {

    final AMapDelegate delegate;
    final MapApi.CancelableCallback callback;

    CancelableCallbackImpl(AMapDelegate delegate, MapApi.CancelableCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        // A null caller callback is allowed; both events are then ignored.
        if(callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onCancel() {
        if(callback != null) {
            callback.onCancel();
        }
    }
}

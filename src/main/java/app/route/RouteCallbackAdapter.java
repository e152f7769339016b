/*
 * Forwards the four ARouter navigation callbacks to the listener currently held by the navigator
 * it was created with. The listener is read on each callback, so a later navigate call that
 * replaces it also receives any callbacks that arrive after that; when it is null the event is
 * dropped.
 */
package app.route;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

class RouteCallbackAdapter implements NavigationCallback {

    final ARouterNavigator navigator;

    RouteCallbackAdapter(ARouterNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onArrival(Postcard postcard) {
        RouteListener listener  = navigator.listener;
        if (listener != null) {
            listener.onArrival();
        }
    }

    @Override
    public void onFound(Postcard postcard) {
        if (navigator.listener != null) {
            // The listener receives the destination class and the query of the postcard's URI,
            // turned into a string Bundle.
            Class clazz = postcard.getDestination();
            Uri uri = postcard.getUri();
            Bundle bundle = navigator.buildBundleFromQuery(uri);
            navigator.listener.onFound(clazz, bundle);
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        RouteListener listener  = navigator.listener;
        if (listener != null) {
            listener.onInterrupt();
        }

    }

    @Override
    public void onLost(Postcard postcard) {
        RouteListener listener  = navigator.listener;
        if (listener != null) {
            listener.onLost();
        }
    }
}

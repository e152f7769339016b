/*
 * Navigates through ARouter: navigate stores the listener on this object, then starts navigation
 * to uri, and RouteCallbackAdapter forwards the results to that listener.
 */
package app.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

class ARouterNavigator extends RouteMeta2 {

    private final NavigationCallback callback = new RouteCallbackAdapter(this);

    @Override
    public void navigate(Context context, RouteListener listener) {
        this.listener = listener;
        ARouter.getInstance()
                .build(uri)
                .navigation(context, callback);
    }

}

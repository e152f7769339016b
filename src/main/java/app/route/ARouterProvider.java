package app.route;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Only create() constructs it, which also initialises ARouter once.
 */
class ARouterProvider extends RouterDelegate {

    private static final String ROUTE_GROUP = "com.alibaba.android.arouter.routes.ARouter$$Group$$push";

    // a single instance is reused for every build
    private RouteMeta2 meta = new ARouterNavigator();

    private ARouterProvider(Application application) {
        init(application);
    }

    public static ARouterProvider create(Application application) {
        return new ARouterProvider(application);
    }

    @Override
    RouteMeta2 build(Uri uri) {
        // Every build returns this same object, so an earlier result's uri is overwritten too.
        meta.uri = uri;
        return meta;
    }

    void init(Application application) {
        ARouter.init(application);
        // ARouter finds its generated route tables by scanning the APK's dex files; where there
        // are none (a JVM host) it finds nothing, so the "push" group is handed over by its
        // generated name. Where the scan did find it, the same routes are put again.
        try {
            ARouter.getInstance().addRouteGroup((IRouteGroup) Class.forName(ROUTE_GROUP).newInstance());
        } catch (ReflectiveOperationException ignore) {
            // no table: every route is reported lost, as ARouter does
        }
    }

}

package app.route;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Only create() constructs it, which also initialises ARouter once.
 */
class ARouterProvider extends RouterDelegate {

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
    }

}

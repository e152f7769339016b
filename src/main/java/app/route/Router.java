/*
 * Static entry point: init must run once, before getInstance, to create the ARouter-backed
 * delegate, and build then hands each URI to that delegate.
 */
package app.route;

import android.app.Application;
import android.net.Uri;

public class Router {

    private static volatile Router instance;
    private static volatile boolean hasInit;
    private static volatile RouterDelegate delegate;

    private Router() {
    }

    public static Router getInstance() {
        // Calling getInstance before init throws, since build would have no delegate to use.
        if (!hasInit) {
            throw new RuntimeException("Router init first!");
        }

        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }

        return instance;
    }

    public static void init(Application application) {
        // Later init calls are ignored, so the first Application passed in is the one used.
        if (!hasInit && delegate == null) {
            delegate = ARouterProvider.create(application);
            hasInit = true;
        }
    }

    public RouteMeta2 build(Uri uri) {
        return delegate.build(uri);
    }

}

/*
 * Turns a URI into a route object that can navigate to it.
 */
package app.route;

import android.net.Uri;

abstract class RouterDelegate {

    abstract RouteMeta2 build(Uri uri);

}

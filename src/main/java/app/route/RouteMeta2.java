/*
 * Base for route objects: uri is set first, then navigate routes to it and keeps the listener
 * where the callback adapter reads it.
 */
package app.route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Set;

public abstract class RouteMeta2 {

    public Uri uri;
    RouteListener listener;

    public abstract void navigate(Context context, RouteListener callback);

    /**
     * Each query name is put with its first value, so ?id=7&tab=a gives id "7" and tab "a"; a null
     * uri gives an empty Bundle.
     */
    Bundle buildBundleFromQuery(Uri uri) {
        Bundle bundle = new Bundle();
        if (uri != null) {
            Set<String> queries = uri.getQueryParameterNames();
            if (queries != null && !queries.isEmpty()) {
                for (String query : queries) {
                    String value = uri.getQueryParameter(query);
                    bundle.putString(query, value);
                }
            }
        }

        return bundle;
    }

}

/*
 * Resources subclass built from another instance's assets, display metrics and configuration,
 * which keeps that instance in baseResources for subclasses to query.
 */
package support.resources;

import android.content.res.Resources;

/**
 * <pre>
 *     desc   : 代理 Resources#X(IntX)
 * </pre>
 */
public class ResourcesWrapper extends Resources {

    protected final Resources baseResources;

    public ResourcesWrapper(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        baseResources = base;
    }
}

/*
 * Produces permission requests and starters bound to one PermissionSource. Requests receive only
 * the source's Context, while starters receive the whole source so they can launch activities
 * through it.
 */
package app.permissions.core.factory;

import app.permissions.core.request.PermissionRequest;
import app.permissions.core.source.PermissionSource;
import app.permissions.core.starter.ActivityStarter;
import app.permissions.core.starter.Starter;

import android.left.permission.base.DefaultPermissionRequest;

public class DefaultRequestFactory implements RequestFactory {

    private PermissionSource source;

    public DefaultRequestFactory(PermissionSource source) {
        this.source = source;
    }

    /**
     * 创建一个PermissionRequest
     * @return PermissionRequest
     */
    @Override
    public PermissionRequest newRequest() {
        // Each call builds a new request from the same source context.
        return new DefaultPermissionRequest(source.getContext());
    }

    @Override
    public Starter newStarter() {
        return new ActivityStarter(source);
    }

}

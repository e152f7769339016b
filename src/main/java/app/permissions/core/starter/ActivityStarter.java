/*
 * Starter that builds a new RequestStarter around the stored PermissionSource on every start call
 * and passes the request code on.
 */
package app.permissions.core.starter;

import app.permissions.core.source.PermissionSource;

public class ActivityStarter implements Starter {

    private final PermissionSource source;

    public ActivityStarter(PermissionSource source) {
        this.source = source;
    }

    @Override
    public void start(int requestCode) {
        RequestStarter permissionIntentFactory = new RequestStarter(source);
        permissionIntentFactory.start(requestCode);
    }

}

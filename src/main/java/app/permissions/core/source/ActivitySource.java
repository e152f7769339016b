/*
 * Adapts an Activity to PermissionSource. Both activity starts and the context come from the
 * wrapped activity, so results arrive in that activity's onActivityResult.
 */
package app.permissions.core.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Activity实现{@link PermissionSource}.
 */
public class ActivitySource extends PermissionSource {

    private final Activity activity;

    public ActivitySource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        return activity;
    }

}

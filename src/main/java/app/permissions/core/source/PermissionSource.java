package app.permissions.core.source;

import android.content.Context;
import android.content.Intent;

/**
 * Abstraction of a source that can start an activity and obtain a context.
 *
 */

public abstract class PermissionSource {

    /**
     * Implementations may throw when they cannot start activities, as ContextSource does.
     */
    public abstract void startActivityForResult(Intent intentCompat, int requestCode);

    public abstract Context getContext();

}

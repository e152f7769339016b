/*
 * PermissionSource for a Context with no reachable Activity. PermissionHelper chooses it after
 * unwrapping ContextWrapper layers, and getContext returns the context it was given.
 */
package app.permissions.core.source;

import android.content.Context;
import android.content.Intent;

/**
 * Context实现{@link PermissionSource}.
 * 不允许启动 Intent，startActivityForResult 将抛出{@link UnsupportedOperationException}。
 *
 */

public class ContextSource extends PermissionSource {

    private Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        throw new UnsupportedOperationException("Unsupported operation.");
    }

    @Override
    public Context getContext() {
        return context;
    }

}

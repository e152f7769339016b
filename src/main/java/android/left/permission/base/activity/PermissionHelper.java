/*
 * Abstract hooks a permission flow needs from its host: a rationale check, the Context, and
 * starting activities with or without a request code.
 */
package android.left.permission.base.activity;

import android.content.Context;
import android.content.Intent;

public abstract class PermissionHelper {

    public abstract boolean shouldShowRationale(String perm);
    public abstract Context getContext();
    public abstract void startActivity(Intent intent);
    public abstract void startActivityForResult(Intent intent, int requestCode);

}

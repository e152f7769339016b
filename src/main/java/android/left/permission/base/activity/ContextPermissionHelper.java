/*
 * Implements PermissionHelper on a plain Context. Rationale checks reach the PackageManager by
 * reflection, activities start in a new task, and starting for a result throws
 * UnsupportedOperationException.
 */
package android.left.permission.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Context权限辅助类。
 * @see android.left.permission.base.activity.PermissionHelper
 */
public class ContextPermissionHelper extends PermissionHelper {

    private Context mContext;

    public ContextPermissionHelper(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldShowRationale(final String permission) {
        // Runtime permissions begin at API 23, so older devices never show a rationale.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        PackageManager pm = mContext.getPackageManager();
        // 反射调用
        Class clazz = pm.getClass();
        try {
            // The method is looked up by name on the PackageManager's runtime class; if it is
            // absent or the call throws, the catch below returns false.
            Method method = clazz.getMethod("shouldShowRequestPermissionRationale", String.class);
            if (!method.isAccessible()) method.setAccessible(true);
            return (Boolean) method.invoke(pm, permission);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void startActivity(Intent intent) {
        // A non-Activity Context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        throw new UnsupportedOperationException("Unsupported operation.");
    }

}

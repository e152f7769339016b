package android.left.permission.base.checker;

import app.permissions.core.request.PermissionRequest;

/**
 * 权限校验
 */
public interface PermissionChecker {

    /**
     * 校验权限
     * @param permissions 权限名
     * @return 权限请求
     */
    PermissionRequest checkPermissions(String... permissions);
}

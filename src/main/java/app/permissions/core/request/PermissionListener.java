package app.permissions.core.request;

import java.util.List;

/**
 * 授权结果的回调
 *
 */

public interface PermissionListener {

    /**
     * 权限申请被拒绝
     *
     * @param deniedList 被拒绝授权的权限列表
     */
    void onDenied(List<String> deniedList);

    /**
     * 权限申请已同意
     *
     * @param grantedList 被同意授权的权限列表
     */
    void onGranted(List<String> grantedList);

}

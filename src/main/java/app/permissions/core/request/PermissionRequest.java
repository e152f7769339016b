package app.permissions.core.request;

/**
 * Fluent API发送权限请求。
 *
 */

public interface PermissionRequest {

    /**
     * @param permissions 权限请求
     * @return this PermissionRequest
     */
    PermissionRequest permissions(String... permissions);

    /**
     * 设置当用户拒绝此次请求时的处理事件
     *
     * @param listener RationaleHandler
     * @return this PermissionRequest
     */
    PermissionRequest setRationaleHandler(RationaleHandler listener);

    /**
     * 设置权限请求结果的监听
     *
     * @param listener PermissionListener
     * @return this PermissionRequest
     */
    PermissionRequest setPermissionListener(PermissionListener listener);

    /**
     * 执行请求并获得授权
     */
    void start();

}

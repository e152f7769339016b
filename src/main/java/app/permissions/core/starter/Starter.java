package app.permissions.core.starter;

/**
 * Handles launching activity for PermissionRequest.
 *
 */

public interface Starter {

    /**
     * 启动PermissionRequest以检查权限。
     * @param requestCode startActivityForResult的requestCode
     */
    void start(int requestCode);

}

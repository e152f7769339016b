/*
 * Opens the system details screen of the source's own package. It takes the package name from the
 * source's context and starts through the source, so the result comes back under the given
 * requestCode.
 */
package app.permissions.core.starter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.permissions.core.source.PermissionSource;

/**
 * 打开本应用的系统设置页，让用户手动授予被永久拒绝的权限；结果以 requestCode 回到来源。
 */
class RequestStarter {

    private final PermissionSource source;

    RequestStarter(PermissionSource source) {
        this.source = source;
    }

    void start(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", source.getContext().getPackageName(), null));
        source.startActivityForResult(intent, requestCode);
    }

}

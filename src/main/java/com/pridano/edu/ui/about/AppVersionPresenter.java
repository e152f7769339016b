/*
 * Runs the server version check. checkVersion marks loading and sends the current version under
 * requestId, and VersionResultCallback reports the outcome. onDestroy clears that request.
 */
package com.pridano.edu.ui.about;

import android.content.Context;
import android.text.TextUtils;

import app.client.api.ApiClient;
import app.system.VersionUtil;

import com.pridano.edu.config.domain.Config;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.presenter.VersionPresenter;
import com.pridano.edu.presenter.VersionView;

public class AppVersionPresenter extends VersionPresenter {
    /**
     * @param context 上下文对象
     * @param view    视图
     */
    public AppVersionPresenter(Context context, VersionView view) {
        super(context, view);
    }

    @Override
    public void checkVersion(boolean initialized, boolean isRefresh) {
        // After destroy, no request is sent and loading is not started.
        if (isDestroyed()) {
            return;
        }
        startLoading(isRefresh);
        // 当前版本
        Config conf = ConfigStore.currentConfig(context);
        // Prefers the config's appVer; when it is empty, the numeric version code is sent instead,
        // so code 42 becomes "42".
        String version = TextUtils.isEmpty(conf.appVer)
          ? String.valueOf(VersionUtil.getVersionCode(context))
          : conf.appVer;
        ApiClient.with(context).getVersion(requestId, version, initialized, new VersionResultCallback(this, isRefresh));
    }

    @Override
    protected void onDestroy() {
        // Clears by requestId, the same id that checkVersion sent the request with.
        ApiClient.with(context).clear(requestId);
    }
}

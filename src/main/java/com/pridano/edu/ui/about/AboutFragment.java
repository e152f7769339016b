/*
 * Screen that shows app version info, offers a manual update check and a hidden offline-cache
 * export. Its view fields are filled by AboutFragment_ViewBinding, which routes logo and update
 * taps to clickLogo and update. update asks the AppVersionPresenter created in onActivityCreated
 * to run a check, and results return through showVersion or showVersionError. The presenter is
 * destroyed and cleared in onDestroyView.
 */
package com.pridano.edu.ui.about;

import app.client.api.OfflineCacheManager;
import app.stats.PageHitBuilder.PageNameProvider;
import app.system.VersionUtil;

import android.edu.business.domain.Version;
import android.framework.storage.StoragePaths;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.presenter.VersionView;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.widget.UpdateVersionDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 关于页面，主要用来显示和应用相关的内容
 */
public class AboutFragment extends BaseFragment implements VersionView, PageNameProvider {
    /**
     * Null before onActivityCreated and after onDestroyView; update checks for this.
     */
    private com.pridano.edu.presenter.VersionPresenter presenter;
    private final View.OnClickListener backClickListener = new BackClickListener(this);
    // 连续点击次数
    private int logoClickCount;
    /**
     * Starts at 0, so the first tap sees a gap far above one second and begins counting from
     * scratch.
     */
    private long lastLogoClickTime;

    /**
     * These views are assigned by AboutFragment_ViewBinding and set back to null by its unbind,
     * which is why the loading methods check for null.
     */
    Toolbar toolbar;
    MultipleRefreshLayout multipleRefreshLayout;
    TextView version;

    @Override
    public void showLoading() {
        super.showLoading();
        // The isRefreshing check stops repeated showLoading calls from calling autoRefresh again.
        // hideLoading likewise finishes only a refresh that is actually running.
        if (multipleRefreshLayout != null && !multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.autoRefresh(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.finishRefresh();
        }
    }

    /**
     * Counts taps that each follow the previous one by less than one second; a gap of 1000 ms or
     * more resets the count before the new tap is added. Example: ten taps 200 ms apart reach 10
     * on the tenth tap and trigger the export. A 1.2 s pause after the sixth tap restarts the
     * count at 1.
     */
    void clickLogo() {
        // 当前时间和上一次间的时间间隔
        long delta = System.currentTimeMillis() - lastLogoClickTime;
        // 1s ~ 10 click of Logo
        if (delta >= TimeUnit.SECONDS.toMillis(1)) {
            logoClickCount = 0;
        }
        lastLogoClickTime = System.currentTimeMillis();
        logoClickCount = logoClickCount + 1;
        // Both counters reset before the export starts, so the next export needs ten fresh taps.
        // The zip goes into the "open" storage directory, using the current config's isProd and
        // serverVer, and VersionCallback toasts the returned string.
        if (logoClickCount >= 10) {
            lastLogoClickTime = 0;
            logoClickCount = 0;
            Config conf = ConfigStore.currentConfig(getContext());
            File target = StoragePaths.getDir(getContext(), "open");
            OfflineCacheManager manager = OfflineCacheManager.with(getContext());
            manager.zipOfflineCache(
              "xxx",
              target,
              conf.isProd(),
              conf.serverVer(),
              new VersionCallback(this));
        }
    }

    void update() {
        if (presenter != null) {
            // The arguments false, true mark this as a user-driven refresh, unlike AdvFragment's
            // checkVersion(true, false).
            presenter.checkVersion(false, true);
        }
    }

    @Override
    public void showVersion(Version result) {
        // With no result, or a result without latestVerUrl, the version_update string is toasted
        // instead of showing a dialog.
        if (result != null) {
            if (!TextUtils.isEmpty(result.latestVerUrl)) {
                UpdateVersionDialog dialog = new UpdateVersionDialog(getContext());
                dialog.setVersion(result);
                dialog.show();
                return;
            }
        }
        showToast(getContext().getResources().getString(R.string.version_update));
    }

    @Override
    public void showVersionError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public String getPageName() {
        return getContext().getString(R.string.stat_page_about);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onViewCreated, so update does nothing until this has run.
        presenter = new AppVersionPresenter(getContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
            // Cleared after destroy so that later taps on update skip the check.
            presenter = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(backClickListener);
        // 下拉刷新
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        // The layout is disabled for user pulls; showLoading and hideLoading drive its refresh
        // state directly.
        multipleRefreshLayout.setEnabled(false);
        // 设置版本信息, 使用当前配置
        Config conf = ConfigStore.currentConfig(getContext());
        String versionInfo = getResources().getString(R.string.version_code, VersionUtil.getAppVersionName(getContext()));
        // Production builds show only the formatted version name. Other builds wrap it, together
        // with the fixed build number, through test_version_code.
        if (conf.isProd()) {
            version.setText(versionInfo);
        } else {
            String buildTime = String.valueOf(2019101517);
            versionInfo = getContext().getResources().getString(R.string.test_version_code, versionInfo, buildTime);
            version.setText(versionInfo);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_about;
    }
}

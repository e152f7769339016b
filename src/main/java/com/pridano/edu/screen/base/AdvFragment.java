/*
 * Base fragment that adds three startup behaviours: a one-time new-user guide, an update check and
 * ad loading. checkGuide reads a stored flag and, if it is unset, schedules GuideAction after 300
 * ms. GuideAction writes the flag and either shows the dialog or sets guidePending, which
 * onHiddenChanged consumes later. When isAdvEnabled is true, onViewCreated starts version and ad
 * presenters whose results come back through showVersion and showAdvEvents. onDestroyView cancels
 * the timer and destroys both presenters.
 */
package com.pridano.edu.screen.base;

import android.edu.business.domain.AdvEvent;
import android.edu.business.domain.Version;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.prefs.Prefs;
import app.net.client.JsonHelper;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;

import com.pridano.edu.base.PushAwareFragment;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.presenter.AdvPresenter;
import com.pridano.edu.presenter.AdvView;
import com.pridano.edu.presenter.VersionPresenter;
import com.pridano.edu.presenter.VersionView;
import com.pridano.edu.ui.about.AppVersionPresenter;
import com.pridano.edu.ui.chat.AdvEventCache;
import com.pridano.edu.ui.chat.AdvEventPresenter;
import com.pridano.edu.ui.index.guide.GuideDialog;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.UpdateVersionDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 含广告、版本检查和新手引导功能的Fragment基类
 */
public abstract class AdvFragment extends PushAwareFragment implements VersionView, AdvView {
    /**
     * Both presenters stay null unless isAdvEnabled returned true when the view was created, which
     * is why onDestroyView checks them before calling destroy.
     */
    private VersionPresenter presenter;
    private AdvPresenter advPresenter;

    /**
     * 页面隐藏时待显示的新用户引导
     */
    AtomicBoolean guidePending = new AtomicBoolean(false);
    /**
     * 取消订阅
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * 新用户显示引导
     */
    private void scheduleGuide() {
        // The emitted 300 is never read. The delay runs on RxJava's computation scheduler by
        // default, and observeOn brings GuideAction and ErrorLogAction back to the main thread,
        // where the dialog can be shown.
        io.reactivex.disposables.Disposable disposable = Observable.just(300)
                // 延时300毫秒
                .delay(300L, TimeUnit.MILLISECONDS)
                // 切换到UI线程
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // 显示新手引导
                .subscribe(new GuideAction(this), new ErrorLogAction(this));
        // Kept so that onDestroyView can cancel a timer that has not fired yet.
        disposables.add(disposable);
    }

    /**
     * 是否已经显示了新用户引导
     *
     * @return 引导是否显示过
     */
    private boolean isGuideShown() {
        // Defaults to false, so a fresh install with no stored key counts as not yet shown.
        return Prefs.getDefault(getContext()).get("key_user_guide", false);
    }

    /**
     * 标记新用户已显示过引导
     */
    final void markGuideShown() {
        // Writes the same key that isGuideShown reads, so once it is set, later checkGuide calls
        // return early.
        Prefs.getDefault(getContext()).put("key_user_guide", true);
    }

    /**
     * 显示新用户引导信息
     */
    final void showGuide() {
        new GuideDialog(getContext()).show();
    }

    /**
     * 未显示过引导时延时显示新用户引导
     */
    public void checkGuide() {
        // The flag is written only when the timer fires in GuideAction, not here.
        if (isGuideShown()) {
            return;
        }
        scheduleGuide();
    }

    /**
     * 缓存广告列表并预加载图片
     *
     * @param advList 广告列表
     */
    @Override
    public void showAdvEvents(List<AdvEvent> advList) {
        // An empty list returns before anything is written, so previously saved ads are left
        // untouched.
        if (ListUtil.isEmpty(advList)) {
            return;
        }
        // 转成json字符串
        String json = JsonHelper.toJson(advList);
        // 保存图片列表
        AdvEventCache.saveActivities(getContext(), json);
        // 预加载
        for (int i = 0, L = advList.size(); i < L; i++) {
            AdvEvent entry = advList.get(i);
            if (entry != null) {
                GlideApp
                  .with(getContext())
                  .load(entry.imageUrl)
                  .apply(new RequestOptions().priority(com.bumptech.glide.Priority.IMMEDIATE))
                  .preload();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the composite cancels a pending guide timer. The presenters are then destroyed
        // so they can drop their outstanding requests.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        if (presenter != null) {
            presenter.destroy();
        }
        if (advPresenter != null) {
            advPresenter.destroy();
        }
    }

    /**
     * 隐藏状态改变时回调
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 检查页面恢复时是否有引导
        if (!hidden && guidePending.getAndSet(false)) {
            showGuide();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isAdvEnabled returns false here, so the update check and ad loading run only in
        // subclasses that override it to return true. checkVersion(true, false) passes
        // initialized=true and a non-refresh load.
        if (isAdvEnabled()) {
            // 初始化版本检查任务
            this.presenter = new AppVersionPresenter(getContext(), this);
            this.presenter.checkVersion(true, false);
            // 初始化广告
            this.advPresenter = new AdvEventPresenter(getContext(), this);
            this.advPresenter.loadAdvertisements();
        }
    }

    @Override
    public void showVersion(Version result) {
        // A result without latestVerUrl shows nothing at all, unlike AboutFragment, which toasts
        // in that case.
        if (result != null && !TextUtils.isEmpty(result.latestVerUrl)) {
            UpdateVersionDialog dialog = new UpdateVersionDialog(getContext());
            dialog.setVersion(result);
            dialog.show();
        }
    }

    /**
     * 是否启动广告和版本检查
     *
     * @return 是否启用广告显示
     */
    protected boolean isAdvEnabled() {
        return false;
    }

    /**
     * Version and ad errors are ignored on this base screen.
     */
    @Override
    public void showVersionError(String errorMessage) {

    }

    @Override
    public void showAdvError(String errorMessage) {

    }
}

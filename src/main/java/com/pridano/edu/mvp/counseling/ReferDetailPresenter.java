package com.pridano.edu.mvp.counseling;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

/**
 * ReferDetailPresenter
 */
public abstract class ReferDetailPresenter extends BasePresenter<ReferDetailView> {

    /**
     * Declares two separate loads, referral detail by orgId and progress by id, plus a hook to
     * pass a progress outcome and message.
     */
    public ReferDetailPresenter(Context context, ReferDetailView view) {
        super(context, view);
    }

    /**
     * 获得转介详情
     *
     * @param refresh 刷新数据
     */
    public abstract void getReferDetail(boolean refresh, String orgId);

    /**
     * 转介进度
     *
     * @param id 转介ID
     */
    public abstract void getReferProgress(String id);

    /**
     * 更新进度
     *
     * @param enabled 登录操作成功
     * @param message 结果提示消息
     */
    public abstract void notifyProgressResult(boolean enabled, String message);
}

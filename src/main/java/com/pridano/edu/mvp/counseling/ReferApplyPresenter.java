package com.pridano.edu.mvp.counseling;

import android.content.Context;
import android.net.Uri;

import com.pridano.edu.presenter.BasePresenter;

import java.util.List;

/**
 * ReferApplyPresenter
 */
public abstract class ReferApplyPresenter extends BasePresenter<ReferApplyView> {

    /**
     * The result hook carries the new entity id and organisation name besides the success flag,
     * unlike the other presenters' flag-and-message results.
     */
    public ReferApplyPresenter(Context context, ReferApplyView view) {
        super(context, view);
    }

    /**
     * 转介申请
     *
     * @param accessToken 登录凭证
     * @param name        转介机构
     * @param address     地点
     * @param comment     转介原因
     * @param images      图片
     */
    public abstract void submitReferApply(String accessToken, long studentId, String name, String address, String comment, List<Uri> images);

    /**
     * 更新数据
     */
    public abstract void notifyReferApplyResult(boolean enabled, long entityId, String orgName);
}

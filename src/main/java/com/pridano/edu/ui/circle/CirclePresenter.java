/*
 * Presenter for the circle list, with two loading signals. Loading the list uses the inherited
 * showLoading()/hideLoading() pair, ended by FriendListCallback. A status update uses
 * onRefreshStart()/onRefreshEnd() on the view, ended by FriendDeleteCallback. Both network calls
 * use the inherited requestId, so onDestroy() clears them with one call.
 */
package com.pridano.edu.ui.circle;

import android.content.Context;
import android.text.TextUtils;

import app.client.api.ApiClient;

import com.pridano.edu.presenter.FriendPresenter;
import com.pridano.edu.presenter.FriendView;

class CirclePresenter extends FriendPresenter {

    CirclePresenter(Context context, FriendView view) {
        super(context, view);
    }

    /**
     * Calls onRefreshEnd() on the view. FriendDeleteCallback calls this on every outcome.
     */
    final void hideContentLoading() {
        if (view != null) {
            view.onRefreshEnd();
        }
    }

    private void showContentLoading() {
        if (view != null) {
            view.onRefreshStart();
        }
    }


    @Override
    protected void onDestroy() {
        // 取消请求
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void loadFriends(boolean refresh, String studentId) {
        // A destroyed presenter starts no request and shows no loading.
        if (isDestroyed()) {
            return;
        }

        showLoading();

        // 查询朋友
        ApiClient.with(context)
                .getFriends(requestId, studentId, refresh, new FriendListCallback(this));
    }

    @Override
    public void addFriend(String friendId) {
        // An empty or null id returns before any loading is shown, so no matching hide call is
        // owed.
        if (TextUtils.isEmpty(friendId)) {
            return;
        }
        //展示视图
        showContentLoading();
        //与后台交互
        ApiClient.with(context)
                .updateStatus(requestId, friendId, new FriendDeleteCallback(this, friendId));
    }

}

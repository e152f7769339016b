/*
 * Presenter contract for friends: loads a student's friend list and adds a friend by code,
 * reporting to FriendView.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class FriendPresenter extends BasePresenter<FriendView> {

  public FriendPresenter(Context context, FriendView view) {
    super(context, view);
  }

  /**
   * 加载好友列表.
   */
  public abstract void loadFriends(boolean showLoading, String studentId);

  /**
   * 添加好友.
   */
  public abstract void addFriend(String friendCode);
}

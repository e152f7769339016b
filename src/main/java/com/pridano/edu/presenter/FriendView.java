/*
 * Friend screen callbacks: the list, separate errors for loading, adding and removing, and refresh
 * start and end.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.Friend;

import java.util.List;

public interface FriendView extends BaseView {

  void showFriends(List<Friend> friendList);

  void showFriendError(String message);

  void showAddError(String message);

  void showRemoveError(String message);

  void onRefreshStart();

  void onRefreshEnd();
}

/*
 * Presenter contract for the profile avatar, driving a ProfileView: toggles the avatar loading
 * state and uploads a picked image by Uri.
 */
package com.pridano.edu.presenter;

import android.content.Context;
import android.net.Uri;

public abstract class AvatarPresenter extends BasePresenter<ProfileView> {

  public AvatarPresenter(Context context, ProfileView view) {
    super(context, view);
  }

  public abstract void setLoadingAvatar(boolean show);

  public abstract void uploadAvatar(Uri resultUri);

}

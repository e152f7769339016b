/*
 * Refreshable profile screen callbacks: the profile or its error, and a head image with its url or
 * an error for that url.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.HeadImage;
import android.edu.business.domain.Profile;

public interface ProfileView extends RefreshableView {

  void showProfileError(String message);

  void showProfile(Profile profile);

  void showProfileHeadImage(HeadImage headImage, String url);

  void showHeadImageError(String url);
}

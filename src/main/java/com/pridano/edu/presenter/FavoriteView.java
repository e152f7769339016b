/*
 * Receives the favorites as a list of Collection objects, or an error message.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.Collection;

import java.util.List;

public interface FavoriteView extends BaseView {

  void showFavorites(List<Collection> favoriteList);

  void showFavoriteError(String message);
}

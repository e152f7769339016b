/*
 * Receives the discover data or an error message.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.Discover;

public interface DiscoverView extends BaseView {

  void showDiscoverError(String message);

  void showDiscover(Discover discover);
}

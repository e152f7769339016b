/*
 * Relatives screen callbacks: the relative list and the pending list, each with a more flag, add,
 * remove and load errors, an empty state, and a review result with its list index and success
 * flag.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.Relative;

import java.util.List;

public interface RelativeView extends BaseView {

  void showRelatives(List<Relative> relatives, boolean more);

  void showPendingRelatives(List<Relative> relatives, boolean more);

  void showAddError(String e);

  void showRemoveError(String e);

  void showLoadError(String message);

  void showNoRelatives();

  void showRelativeResult(String result, int index, boolean success);
}

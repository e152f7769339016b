/*
 * Results of the school id card load, shown as the card or reported as a hint.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.SchoolIDCard;

public interface SchoolIdView extends BaseView {

  /**
   * 显示校园卡信息.
   */
  void showSchoolIdCard(SchoolIDCard schoolIDCard);

  /**
   * 加载校园卡数据错误处理.
   */
  void showSchoolIdError(String hint);
}

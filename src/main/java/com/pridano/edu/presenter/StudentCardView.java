/*
 * Refreshable student card screen: receives the card and, separately, its head image with a uri,
 * the id number and the name.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.HeadImage;
import android.edu.business.domain.StudentCard;

public interface StudentCardView extends RefreshableView {

  /**
   * 显示学生卡.
   */
  void showStudentCard(StudentCard studentCard);

  /**
   * 显示默认头像.
   */
  void showHeadImage(HeadImage headImage, String uri);

  /**
   * 显示身份证号.
   */
  void showIdNumber(String idNumber);

  /**
   * 显示姓名.
   */
  void showName(String name);
}

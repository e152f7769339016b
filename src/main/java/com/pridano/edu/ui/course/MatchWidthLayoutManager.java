/*
 * Lays out the course list vertically and gives children without their own layout params the full
 * width of the RecyclerView and their natural height.
 */
package com.pridano.edu.ui.course;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 *
 * 匹配宽度的布局管理器
 *
 */
class MatchWidthLayoutManager extends LinearLayoutManager {

  final CourseFragment fragment;

  MatchWidthLayoutManager(CourseFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
  }
}

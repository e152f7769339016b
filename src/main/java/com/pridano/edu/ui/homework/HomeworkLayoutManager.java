/*
 * Vertical list layout for the homework list; rows with no layout params of their own fill the
 * width and wrap their height.
 */
package com.pridano.edu.ui.homework;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

class HomeworkLayoutManager extends LinearLayoutManager {

    final HomeworkFragment homeworkFragment;

    HomeworkLayoutManager(HomeworkFragment homeworkFragment, Context context) {
        super(context);
        this.homeworkFragment = homeworkFragment;

    }

    /**
     * Used when a row has no layout params, so such rows span the list's full width.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

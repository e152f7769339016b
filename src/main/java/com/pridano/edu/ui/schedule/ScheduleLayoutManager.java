/*
 * Linear layout manager for the timeline list whose default child layout parameters fill the
 * parent's width and wrap the content's height.
 */
package com.pridano.edu.ui.schedule;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ScheduleLayoutManager extends LinearLayoutManager {

    final ScheduleFragment fragment;

    ScheduleLayoutManager(ScheduleFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children added without their own layout params get these, so each row spans the full
        // list width.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}

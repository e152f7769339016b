/*
 * A vertical or horizontal LinearLayoutManager whose default item layout params stretch each card
 * across the list.
 */
package com.pridano.edu.ui.student;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class StudentCardLayoutManager extends LinearLayoutManager {
    final StudentCardFragment fragment;

    StudentCardLayoutManager(StudentCardFragment fragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Width MATCH_PARENT and height WRAP_CONTENT apply to children added without their own
        // layout params.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}

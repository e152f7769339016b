/*
 * Linear layout manager whose default child layout params fill the RecyclerView's width and wrap
 * their height.
 */
package com.pridano.edu.ui.counseling.review;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class MatchWidthLayoutManager extends LinearLayoutManager {

    final ReviewFragment fragment;

    MatchWidthLayoutManager(ReviewFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Used for row views that have no RecyclerView params of their own, so those rows stretch
        // across the list instead of wrapping their width.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}

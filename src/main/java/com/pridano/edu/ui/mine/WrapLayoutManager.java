/*
 * A vertical linear layout manager for the profile list whose default child layout params fill the
 * width and wrap the height.
 */
package com.pridano.edu.ui.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class WrapLayoutManager extends LinearLayoutManager {
    final MineFragment fragment;

    WrapLayoutManager(MineFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Rows without their own params get these, so each row spans the list's width and is only
        // as tall as its content.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}

/*
 * A linear layout manager for the drop-down list whose default item params are full width and
 * content height.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 下拉列表。布局管理器
 */

class DownSelectLayoutManager extends LinearLayoutManager {

    final DownSelect downSelect;

    DownSelectLayoutManager(DownSelect downSelect, Context context) {
        super(context);
        this.downSelect = downSelect;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Rows created without their own layout params therefore stretch across the list.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

}

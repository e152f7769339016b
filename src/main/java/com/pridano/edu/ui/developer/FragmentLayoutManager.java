/*
 * Vertical linear layout manager for the developer list. Its default row params fill the list's
 * width and wrap the content's height.
 */
package com.pridano.edu.ui.developer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class FragmentLayoutManager extends LinearLayoutManager {
    final DeveloperFragment fragment;

    FragmentLayoutManager(DeveloperFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}

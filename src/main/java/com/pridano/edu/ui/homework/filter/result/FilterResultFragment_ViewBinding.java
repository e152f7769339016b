/*
 * Binds FilterResultFragment's four view fields to views under a root view and clears them again
 * on unbind. The constructor fills them, and unbind, allowed just once, resets them to null.
 */
package com.pridano.edu.ui.homework.filter.result;

import android.support.core.nl;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

/**
 * 筛选结果
 */

public class FilterResultFragment_ViewBinding implements Unbinder {
    private FilterResultFragment fragment;

    public FilterResultFragment_ViewBinding(FilterResultFragment fragment, View source) {
        this.fragment = fragment;
        // Each field gets the result of nl.a, given the root view, the view id and a label naming
        // the field.
        fragment.toolbar = nl.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        fragment.title = nl.a(source, R.id.title, "field 'title'", TextView.class);
        fragment.recyclerView = nl.a(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.multipleRefreshLayout = nl.a(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    }

    /**
     * A second call finds fragment already null and throws IllegalStateException instead of
     * clearing twice.
     */
    @Override
    public void unbind() {
        FilterResultFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared so the fragment is no longer held, and any later
        // unbind fails.
        this.fragment = null;

        fragment.toolbar = null;
        fragment.title = null;
        fragment.recyclerView = null;
        fragment.multipleRefreshLayout = null;
    }
}

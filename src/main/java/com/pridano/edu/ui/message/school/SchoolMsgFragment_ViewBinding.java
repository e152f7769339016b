/*
 * Fills the fragment's five view fields from a source view and later clears them. Each field is
 * assigned through jv.a with its view id, a field description and the expected class. unbind drops
 * the target first, so a second call throws IllegalStateException rather than clearing the fields
 * again.
 */
package com.pridano.edu.ui.message.school;

import android.support.core.jv;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class SchoolMsgFragment_ViewBinding implements Unbinder {
    private SchoolMsgFragment target;

    public SchoolMsgFragment_ViewBinding(SchoolMsgFragment target, View source) {
        this.target = target;

        target.toolbar = jv.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = jv.a(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = jv.a(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.multipleRefreshLayout = jv.a(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.headerRecyclerView = jv.a(source, R.id.header_recycler_view, "field 'headerRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SchoolMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, fragment methods that null-check toolbar or multipleRefreshLayout,
        // such as aN and finishLoading, do nothing.
        target.toolbar = null;
        target.title = null;
        target.recyclerView = null;
        target.multipleRefreshLayout = null;
        target.headerRecyclerView = null;
    }
}

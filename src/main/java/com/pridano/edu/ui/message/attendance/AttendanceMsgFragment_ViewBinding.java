/*
 * Assigns the fragment's five annotated view fields from its root view, each looked up by id
 * together with the field's description and expected class. unbind nulls them again, so the
 * fragment keeps no references to those views after unbinding.
 */
package com.pridano.edu.ui.message.attendance;

import android.support.core.jv;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class AttendanceMsgFragment_ViewBinding implements Unbinder {
    private AttendanceMsgFragment target;

    public AttendanceMsgFragment_ViewBinding(AttendanceMsgFragment target, View view) {
        this.target = target;

        target.toolbar = jv.a(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = jv.a(view, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = jv.a(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.multipleRefreshLayout = jv.a(view, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.headerRecyclerView = jv.a(view, R.id.header_recycler_view, "field 'headerRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AttendanceMsgFragment target = this.target;
        // target is cleared before the fields, so any second unbind call fails here rather than
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;
        // The fragment's own null checks on these fields rely on this clearing, since callbacks
        // may still arrive after unbind.
        target.recyclerView = null;
        target.multipleRefreshLayout = null;
        target.headerRecyclerView = null;
    }
}

/*
 * Binds the four view fields of MessageFragment from the inflated layout by id and nulls them
 * again on unbind. findRequiredViewAsType fails at once when a view is missing or has another
 * type, so a layout without one of these ids breaks the fragment's view creation.
 */
package com.pridano.edu.ui.message;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class MessageFragment_ViewBinding implements Unbinder {

    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
        target.headerRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_recycler_view, "field 'headerRecyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // unbind works once. Because this.target is cleared right after, a second call throws.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.headerRecyclerView = null;
        target.viewPager = null;
    }

}

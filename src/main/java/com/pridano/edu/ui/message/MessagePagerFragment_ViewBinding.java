/*
 * ButterKnife view binding for the pager fragment. The constructor looks up the recycler view and
 * the multiple refresh layout by id in the given root view and assigns them to the fragment's
 * fields, and unbind sets those fields back to null.
 */
package com.pridano.edu.ui.message;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class MessagePagerFragment_ViewBinding implements Unbinder {
    private MessagePagerFragment target;

    @UiThread
    public MessagePagerFragment_ViewBinding(MessagePagerFragment messageFragment, View source) {
        this.target = messageFragment;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        messageFragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        messageFragment.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessagePagerFragment messageFragment = target;
        if (messageFragment == null) {
            // A second unbind throws, because the first one clears target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        messageFragment.recyclerView = null;
        messageFragment.multipleRefreshLayout = null;
    }
}

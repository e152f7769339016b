/*
 * Fills the fragment's four view fields from the inflated layout and attaches ChatClickListener to
 * the chat view, then undoes both in unbind. The required-view lookups throw if an id is missing,
 * so the fields are non-null once the constructor returns. unbind sets them to null again, and the
 * fragment's null checks on these fields cover callbacks that arrive after unbind.
 */
package com.pridano.edu.ui.counseling.main;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class CounselingFragment_ViewBinding implements Unbinder {
    private CounselingFragment target;

    private View chatView;

    public CounselingFragment_ViewBinding(final CounselingFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'onChat'");
        target.chat = view;

        chatView = view;
        view.setOnClickListener(new ChatClickListener(this, target));
    }

    @Override
    public void unbind() {
        final CounselingFragment target = this.target;
        // A second unbind throws here, because target is cleared on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.multipleRefreshLayout = null;
        target.recyclerView = null;
        target.chat = null;

        // chatView keeps its own reference, so the listener can still be removed after target.chat
        // has been nulled.
        chatView.setOnClickListener(null);
        chatView = null;
    }
}

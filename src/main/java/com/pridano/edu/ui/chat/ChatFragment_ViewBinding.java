/*
 * Binds ChatFragment's views from the inflated layout and attaches debounced click handlers: the
 * activity image calls onImageActivity and the scan button calls scan. The constructor fills the
 * fragment's fields and keeps both clickable views. unbind reverses this by nulling the fields and
 * removing the listeners.
 */
package com.pridano.edu.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    private View imgActivityView;
    private View scanButtonView;

    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the view is missing or has the wrong type, so the layout
        // must contain every one of these ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.list_live, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.pridano.edu.R.id.img_activity, "field 'imgActivity' and method 'onImageActivity'");
        target.imgActivity = Utils.castView(view, com.pridano.edu.R.id.img_activity, "field 'imgActivity'", ImageView.class);
        imgActivityView = view;
        view.setOnClickListener(new ImageActivityClickListener(this, target));
        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.refresh, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        view = Utils.findRequiredView(source, com.pridano.edu.R.id.btn_scan, "method 'scan'");
        scanButtonView = view;
        view.setOnClickListener(new ScanClickListener(this, target));
    }

    @Override
    public void unbind() {
        ChatFragment target = this.target;
        // A second unbind fails at once rather than touching views that were already cleared.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;


        target.toolbar = null;
        target.title = null;
        target.recyclerView = null;
        target.imgActivity = null;
        target.multipleRefreshLayout = null;

        // Removing the listeners drops their references to this binding and to the fragment.
        imgActivityView.setOnClickListener(null);
        imgActivityView = null;
        scanButtonView.setOnClickListener(null);
        scanButtonView = null;
    }
}

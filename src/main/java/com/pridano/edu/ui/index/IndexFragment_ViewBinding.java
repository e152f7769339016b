/*
 * Binds IndexFragment's app bar, greeting label, refresh layout and list from the inflated view,
 * and sends btnCircle clicks through CircleClickListener. unbind may run only once: it sets those
 * fields to null and detaches the click listener, and a second call throws IllegalStateException.
 */
package com.pridano.edu.ui.index;

import android.support.v7.widget.RecyclerView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.pridano.edu.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IndexFragment_ViewBinding implements Unbinder {
    private IndexFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View circleButton;

    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        // The required-view lookups throw when an ID is absent, so a layout missing any of these
        // views fails when binding instead of later.
        target.appBarLayout = Utils.findRequiredView(source, R.id.layoutAppBack, "field 'appBarLayout'");
        target.helloFriend = Utils.findRequiredViewAsType(source, R.id.labelHello, "field 'helloFriend'", TextView.class);
        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        circleButton = Utils.findRequiredView(source, R.id.btnCircle, "method 'startCircle'");
        circleButton.setOnClickListener(new CircleClickListener(this, target));
    }

    @Override
    public void unbind() {
        IndexFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBarLayout = null;
        target.helloFriend = null;
        target.multipleRefreshLayout = null;
        target.recyclerView = null;

        circleButton.setOnClickListener(null);
        circleButton = null;
    }
}

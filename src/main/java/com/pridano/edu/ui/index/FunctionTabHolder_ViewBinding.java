/*
 * Binds FunctionTabHolder's "more" group, two tab labels and unread marker from a root view, and
 * nulls them in unbind. unbind may run only once.
 */
package com.pridano.edu.ui.index;

import android.support.core.nl;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

/**
 * 密切关注，日程Tab卡片
 */

public class FunctionTabHolder_ViewBinding implements Unbinder {
    private FunctionTabHolder holder;

    public FunctionTabHolder_ViewBinding(FunctionTabHolder holder, View source) {
        this.holder = holder;
        // moreGroup is looked up without a class argument because it is declared as a plain View.
        holder.moreGroup = nl.a(source, R.id.more_group, "field 'moreGroup'");
        holder.inOut = nl.a(source, R.id.in_out, "field 'inOut'", TextView.class);
        holder.schedule = nl.a(source, R.id.schedule, "field 'schedule'", TextView.class);
        holder.unreadCount = nl.a(source, R.id.unread_count, "field 'unreadCount'", ImageView.class);
    }

    @Override
    public void unbind() {
        // holder is read into a local and the field cleared first, so a repeated unbind throws
        // instead of clearing again.
        FunctionTabHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.moreGroup = null;
        holder.inOut = null;
        holder.schedule = null;
        holder.unreadCount = null;
    }
}

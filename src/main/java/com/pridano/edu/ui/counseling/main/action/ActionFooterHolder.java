package com.pridano.edu.ui.counseling.main.action;

import android.content.Context;
import android.view.ViewGroup;

import com.pridano.edu.ui.counseling.main.CounselingAdapter;

/**
 * "More" row under the activity cards. It holds only the listener.
 */
public class ActionFooterHolder extends CounselingAdapter.ItemHolder<ActionFooterItem> {
    private Context context;

    CounselingAdapter.CounselingListener callback;

    public ActionFooterHolder(Context context, ViewGroup parent, CounselingAdapter.CounselingListener callback) {
        super(context, parent, 2131492896);
        this.context = context;
        this.callback = callback;
    }

    /**
     * The listener is set again on every bind, so a recycled view always points at this holder.
     */
    @Override
    public void bind(ActionFooterItem item) {
        super.bind(item);
        itemView.setOnClickListener(new ActionFooterClickListener(this));
    }
}

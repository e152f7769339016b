/*
 * Binds the footer row inflated from adapter_action_footer and makes the whole row clickable. Taps
 * go through ActionFooterClickListener to the CounselingListener passed at construction.
 */
package com.pridano.edu.ui.counseling.main.action;

import android.content.Context;
import android.view.ViewGroup;

import com.pridano.edu.ui.counseling.main.CounselingAdapter;
import com.pridano.edu.R;

public class ActionFooterHolder extends CounselingAdapter.ItemHolder<ActionFooterItem> {
    private Context context;

    /**
     * Read by ActionFooterClickListener when a tap happens; if it is null, taps are ignored.
     */
    CounselingAdapter.CounselingListener callback;

    public ActionFooterHolder(Context context, ViewGroup parent, CounselingAdapter.CounselingListener callback) {
        super(context, parent, R.layout.adapter_action_footer);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void bind(ActionFooterItem item) {
        super.bind(item);
        itemView.setOnClickListener(new ActionFooterClickListener(this));
    }
}

/*
 * Handles a tap on a row's pass button by reporting approval (result true) for the bound
 * relative's id, at the adapter position captured when the row was bound.
 */
package com.pridano.edu.ui.check;

import android.edu.business.domain.Relative;
import android.view.View;

class PassClickListener implements View.OnClickListener {

    final CheckRelationAdapter.NormalHolder holder;
    final CheckRelationAdapter.ActionListener listener;
    final int position;
    final Relative relative;

    PassClickListener(CheckRelationAdapter.NormalHolder holder, CheckRelationAdapter.ActionListener listener, int position, Relative relative) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.relative = relative;
    }

    @Override
    public void onClick(View v) {
        // This is the counterpart of CancelClickListener, which sends false.
        listener.onReviewed(position, true, relative.id);
    }

}

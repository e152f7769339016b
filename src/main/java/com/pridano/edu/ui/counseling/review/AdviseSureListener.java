/*
 * Debounced click handler for the advise dialog's confirm button. Each accepted tap is passed on
 * to AdviseDialog.sure.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdviseSureListener extends DebouncingOnClickListener {

    final AdviseDialog_ViewBinding binding;
    final AdviseDialog dialog;

    AdviseSureListener(AdviseDialog_ViewBinding binding, AdviseDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.sure();
    }
}

/*
 * Routes a click on the dialog's close image to EventDialog.close(); the debouncing parent class
 * drops rapid repeat clicks.
 */
package com.pridano.edu.ui.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final EventDialog_ViewBinding viewBinding;
    final EventDialog dialog;

    CloseClickListener(EventDialog_ViewBinding viewBinding, EventDialog dialog) {
        this.viewBinding = viewBinding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.close();
    }
}

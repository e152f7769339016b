/*
 * Routes a click on the dialog's event image to EventDialog.event(), which records the event and
 * opens its link; the parent class debounces repeat clicks.
 */
package com.pridano.edu.ui.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventClickListener extends DebouncingOnClickListener {
    final EventDialog_ViewBinding viewBinding;
    final EventDialog dialog;

    EventClickListener(EventDialog_ViewBinding viewBinding, EventDialog dialog) {
        this.viewBinding = viewBinding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.event();
    }
}

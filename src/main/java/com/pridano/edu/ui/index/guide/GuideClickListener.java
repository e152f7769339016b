/*
 * Click handler for the guide image; each click advances the guide dialog one step, with
 * debouncing supplied by the base class.
 */
package com.pridano.edu.ui.index.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideClickListener extends DebouncingOnClickListener {
    final GuideDialog_ViewBinding binding;
    final GuideDialog dialog;

    GuideClickListener(GuideDialog_ViewBinding binding, GuideDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.nextStep();
    }
}

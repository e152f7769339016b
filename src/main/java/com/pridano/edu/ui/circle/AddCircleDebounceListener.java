/*
 * Click handler built on ButterKnife's DebouncingOnClickListener, which filters rapid repeat
 * clicks before calling doClick; doClick forwards to addCircle() on the target fragment.
 */
package com.pridano.edu.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCircleDebounceListener extends DebouncingOnClickListener {

    final CircleFragment_ViewBinding binding;
    final CircleFragment _target;

    AddCircleDebounceListener(CircleFragment_ViewBinding binding, CircleFragment _target) {
        this.binding = binding;
        this._target = _target;
    }

    @Override
    public void doClick(View p0) {
        _target.addCircle();
    }
}

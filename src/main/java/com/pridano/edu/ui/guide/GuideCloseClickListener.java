/*
 * Forwards debounced clicks on the last guide page's close button to
 * GuideThirdFragment.clickClose(), which finishes the activity hosting the guide.
 */
package com.pridano.edu.ui.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideCloseClickListener extends DebouncingOnClickListener {
    final GuideThirdFragment_ViewBinding viewBinding;
    final GuideThirdFragment fragment;

    GuideCloseClickListener(GuideThirdFragment_ViewBinding viewBinding, GuideThirdFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickClose();
    }
}

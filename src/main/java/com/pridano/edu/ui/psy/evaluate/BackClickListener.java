/*
 * Closes the activity hosting the given PsyEvaluateFragment when the top navigation back button is
 * clicked.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.view.View;

/**
 * 顶部导航返回按钮事件处理器
 */
class BackClickListener implements View.OnClickListener {
    final PsyEvaluateFragment fragment;

    BackClickListener(PsyEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}

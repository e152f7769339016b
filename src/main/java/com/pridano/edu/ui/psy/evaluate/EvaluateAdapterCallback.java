/*
 * Routes list callbacks from PsyEvaluateAdapter to the fragment: a URL click opens that address in
 * the in-app web view, and a click on the footer item asks the presenter for the next page.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.view.View;

import com.pridano.edu.util.IntentNavigator;

/**
 * 加载列表项回调事件处理器
 */
class EvaluateAdapterCallback implements PsyEvaluateAdapter.ItemCallback{
    final PsyEvaluateFragment fragment;

    EvaluateAdapterCallback(PsyEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrlClick(String url) {
        // 加载评测内容
        IntentNavigator.openWebkit(fragment, null, url);
    }

    @Override
    public void onItemClick(View v, int position, Object o) {
        // Only the footer item starts loading; clicks on other item types do nothing, and nothing
        // is requested while the fragment has no presenter.
        if (o instanceof PsyEvaluateAdapter.FooterItem) {
            if (fragment.presenter != null) {
                fragment.presenter.notifyEvaluateResult(false, fragment.studentID);
            }
        }
    }
}

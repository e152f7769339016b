/*
 * Pull-to-refresh handler that calls the evaluation fragment's loadPage(true), the same reload
 * used after returning from the web page.
 */
package com.pridano.edu.ui.psy.evaluate;

import app.widget.refresh.RefreshLayout;

/**
 * 列表刷新回调事件处理器
 */
class EvaluateRefreshListener implements RefreshLayout.OnRefreshListener{
    final PsyEvaluateFragment fragment;

    EvaluateRefreshListener(PsyEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPage(true);
    }
}

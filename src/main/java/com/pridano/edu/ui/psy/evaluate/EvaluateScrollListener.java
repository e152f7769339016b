/*
 * Requests the next evaluation page from the fragment's presenter when ScrollLoadListener reports
 * that its threshold was reached.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.support.v7.widget.RecyclerView;

import com.pridano.edu.ui.message.ScrollLoadListener;

/**
 * 加载更多监听器
 */
class EvaluateScrollListener extends ScrollLoadListener {
    final PsyEvaluateFragment fragment;

    EvaluateScrollListener(PsyEvaluateFragment fragment, int threshold) {
        super(threshold);
        this.fragment = fragment;
    }

    @Override
    public void onReachedThreshold(RecyclerView recyclerView, int lastPosition, int lastMiddleVisibleOffset) {
        super.onReachedThreshold(recyclerView, lastPosition, lastMiddleVisibleOffset);
        // Nothing is requested before the fragment's refresh layout and presenter exist; the
        // presenter itself also ignores the call before the first page or after the last one.
        if (fragment.multipleRefreshLayout != null && fragment.presenter != null) {
            fragment.presenter.notifyEvaluateResult(false, fragment.studentID);
        }
    }
}

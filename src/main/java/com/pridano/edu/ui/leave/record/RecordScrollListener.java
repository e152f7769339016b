/*
 * Drives paging and image loading while the record list scrolls. When ScrollLoadListener reports
 * that the threshold is reached, it disables pull-to-refresh and asks the presenter for the next
 * page. Changes in scroll state pause or resume Glide requests for the fragment.
 */
package com.pridano.edu.ui.leave.record;

import android.support.v7.widget.RecyclerView;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.ui.message.ScrollLoadListener;

class RecordScrollListener extends ScrollLoadListener {

    final LeaveRecordFragment fragment;

    RecordScrollListener(LeaveRecordFragment f, int t) {
        super(t);
        fragment = f;
    }

    @Override
    public void onReachedThreshold(RecyclerView view, int dx, int dy) {
        super.onReachedThreshold(view, dx, dy);
        if (fragment.multipleRefreshLayout != null) {
            // Skips the load while isLoading() is true. Otherwise pull-to-refresh stays disabled until
            // hideLoading re-enables it.
            if (fragment.multipleRefreshLayout.isLoading()) {
                return;
            }
            fragment.multipleRefreshLayout.setEnabled(false);
            // 加载更多
            if (fragment.student != null && fragment.presenter != null) {
                // loadLeaveDetail does nothing until a first page has arrived, and nothing once
                // the last page has been reached.
                fragment.presenter.loadLeaveDetail(fragment.student.studentID);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);

        // Glide requests for this fragment get resumeRequests() when scrolling stops, and pauseRequests() while dragging
        // or settling.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                GlideApp.withFragment(fragment).resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                GlideApp.withFragment(fragment).pauseRequests();
                break;
            // Settling, the motion after a fling, pauses image requests just as dragging does.
            case RecyclerView.SCROLL_STATE_SETTLING:
                GlideApp.withFragment(fragment).pauseRequests();
                break;
        }
    }
}

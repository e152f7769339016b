/*
 * Pauses Glide image requests for the fragment while the list moves and resumes them once
 * scrolling stops, so image loading happens only while the list is at rest.
 */
package com.pridano.edu.ui.circle;

import android.support.v7.widget.RecyclerView;

import com.pridano.edu.glide.GlideApp;

class CircleScrollListener extends RecyclerView.OnScrollListener {

    final CircleFragment fragment;

    CircleScrollListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle calls resumeRequests(). Settling and dragging both call pauseRequests(), so any motion is handled alike.
        // Other states change nothing.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Resuming on idle lets rows that came into view during the scroll load their
                // images.
                GlideApp.withFragment(fragment).resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                GlideApp.withFragment(fragment).pauseRequests();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                GlideApp.withFragment(fragment).pauseRequests();
                break;
        }
    }
}

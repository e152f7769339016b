/*
 * Toggles Glide requests scoped to FamilyAddFragment according to the scroll state of the
 * RecyclerView this listener is attached to.
 */
package com.pridano.edu.ui.circle.add;

import android.support.v7.widget.RecyclerView;

import com.pridano.edu.glide.GlideApp;

class ScrollStateListener extends RecyclerView.OnScrollListener {
	final FamilyAddFragment fragment;

	ScrollStateListener(FamilyAddFragment fragment) {
		this.fragment = fragment;
	}

	// Image requests are paused while the list moves and resumed once it is idle.
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		switch (newState) {
			case RecyclerView.SCROLL_STATE_IDLE:
				// Requests held back while paused start again once scrolling stops.
				GlideApp.withFragment(fragment).resumeRequests();
				break;
			case RecyclerView.SCROLL_STATE_DRAGGING:
				GlideApp.withFragment(fragment).pauseRequests();
				break;
			case RecyclerView.SCROLL_STATE_SETTLING:
				// A fling that continues after the finger lifts still counts as movement, so
				// loading stays paused until the list is fully idle.
				GlideApp.withFragment(fragment).pauseRequests();
				break;
			default:
		}
	}
}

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
        // Idle calls Pn(). Settling and dragging both call On(), so any motion is handled alike.
        // Other states change nothing.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                GlideApp.withFragment(fragment).Pn();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                GlideApp.withFragment(fragment).On();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                GlideApp.withFragment(fragment).On();
                break;
        }
    }
}

/*
 * Lets pull-to-refresh start only while the fragment's refreshEnabled flag is set and the base
 * filter also allows it; refreshEnable in WebkitFragmentActions clears that flag.
 */
package com.pridano.edu.ui.webkit;

import android.view.View;

import app.widget.refresh.RefreshLayout.RefreshFilter;

class WebkitTouchFilter extends RefreshFilter {
    final WebkitFragment fragment;

    WebkitTouchFilter(WebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canRefresh(View target) {
        return fragment.refreshEnabled && super.canRefresh(target);
    }
}

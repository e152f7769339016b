/*
 * Keeps the header in step with the pager. When a page is selected, the header list scrolls to the
 * same index, that item is highlighted and the menu is updated for that page; scroll progress and
 * state changes are ignored.
 */
package com.pridano.edu.ui.message;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final MessageFragment messageFragment;

	@Override
	public void onPageScrolled(int ix, float x, int ixPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int ix) {
		RecyclerView recyclerView = this.messageFragment.headerRecyclerView;
		// The highlight and the menu still update when no header list exists.
		if (recyclerView != null) {
			recyclerView.smoothScrollToPosition(ix);
		}
		this.messageFragment.selectHeaderItem(ix);
		this.messageFragment.updateMenuVisibility(ix);
	}

	PageChangeListener(MessageFragment messageFragment) {
		super();
		this.messageFragment = messageFragment;
	}

}

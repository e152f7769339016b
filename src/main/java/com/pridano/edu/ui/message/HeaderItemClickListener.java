/*
 * Links the header grid to the pager: tapping a header item highlights it in the message fragment
 * and moves the pager to the page with the same index.
 */
package com.pridano.edu.ui.message;

import com.pridano.edu.ui.message.attendance.HeaderGridViewAdapter;

class HeaderItemClickListener implements HeaderGridViewAdapter.ItemClickListener {

	final MessageFragment messageFragment;

	HeaderItemClickListener(MessageFragment messageFragment) {
		super();
		this.messageFragment = messageFragment;
	}

	@Override
	public void onItemClick(int pos) {
		this.messageFragment.selectHeaderItem(pos);
		// The highlight is updated even when no pager exists yet.
		if (this.messageFragment.viewPager != null) {
			this.messageFragment.viewPager.setCurrentItem(pos);
		}
	}
}

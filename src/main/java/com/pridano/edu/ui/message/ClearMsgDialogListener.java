/*
 * Handles a dialog click by closing the dialog, finding the pager page at the ViewPager's current
 * position and calling clearAll on it.
 */
package com.pridano.edu.ui.message;

import android.content.DialogInterface;

class ClearMsgDialogListener implements DialogInterface.OnClickListener {

	final MessageFragment messageFragment;

	ClearMsgDialogListener(MessageFragment messageFragment) {
		super();
		this.messageFragment = messageFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The dialog is dismissed first, so it closes even when there is no pager, adapter or page
		// to clear.
		if (messageFragment.viewPager == null) {
			return;
		}
		if (messageFragment.pagerAdapter == null) {
			return;
		}
		MessagePagerFragment item = this.messageFragment.pagerAdapter.findPagerFragment(this.messageFragment.viewPager.getCurrentItem());
		if (item == null) {
			return;
		}
		item.clearAll();
	}

}

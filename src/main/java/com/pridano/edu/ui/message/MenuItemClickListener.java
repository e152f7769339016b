/*
 * Toolbar menu handler. The message_del item opens the fragment's confirm dialog and marks the
 * click as consumed; any other item returns false and is left unhandled here.
 */
package com.pridano.edu.ui.message;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.pridano.edu.R;

class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {

	final MessageFragment messageFragment;

	MenuItemClickListener(MessageFragment messageFragment) {
		super();
		this.messageFragment = messageFragment;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.message_del) {
			this.messageFragment.showConfirmDialog();
			return true;
		}
		return false;
	}
}

/*
 * Dialog click handler that closes the dialog and does nothing else, whichever button was pressed.
 */
package com.pridano.edu.ui.message;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final MessageFragment messageFragment;

	DismissDialogListener(MessageFragment messageFragment) {
		super();
		this.messageFragment = messageFragment;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		d.dismiss();
	}

}

/*
 * Calls FamilyAddFragment.focusTel whenever the dialog this listener is registered on is
 * dismissed, for any reason.
 */
package com.pridano.edu.ui.circle.add;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
	final FamilyAddFragment fragment;

	DismissListener(FamilyAddFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		fragment.focusTel();
	}
}

/*
 * Click handler that finishes the activity hosting the given message fragment, which closes the
 * whole screen rather than only the fragment.
 */
package com.pridano.edu.ui.message;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {

	final MessageFragment messageFragment;

	@Override
	public void onClick(View view) {
		messageFragment.getActivity().finish();
	}

	FinishActivityClickListener(MessageFragment messageFragment) {
		super();
		this.messageFragment = messageFragment;
	}

}

/*
 * Finishes the fragment's host activity on click; getActivity is dereferenced directly, so the
 * fragment must still be attached.
 */
package com.pridano.edu.ui.circle.add;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final FamilyAddFragment fragment;

	CloseClickListener(FamilyAddFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}

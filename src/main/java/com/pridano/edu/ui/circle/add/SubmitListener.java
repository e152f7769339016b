/*
 * Turns the dialog's submit into an add-friend request for fragment.studentID, sent only if the
 * fragment has a presenter and validateInput accepts the call and phone; showProgress false makes
 * the presenter use showLoading.
 */
package com.pridano.edu.ui.circle.add;

class SubmitListener implements FamilyCustomDialog.OnSubmitListener {
	final FamilyAddFragment fragment;

	SubmitListener(FamilyAddFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSubmit(int sex, String call, String phone) {
		if (fragment.presenter != null && fragment.validateInput(call, phone)) {
			fragment.presenter.submitInfo(fragment.studentID, sex, call, phone, false);
		}
	}
}

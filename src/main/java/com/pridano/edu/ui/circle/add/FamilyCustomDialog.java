/*
 * A dialog that collects a custom family entry: a gender from two header views, a call text and a
 * phone number, all reported through OnSubmitListener. FamilyCustomDialog_ViewBinding fills its
 * view fields and routes clicks to clickBoy, clickGirl, onCanCel and onOk. isBoy tracks the header
 * selection. onOk trims both texts, maps isBoy to a HeadImgType value and passes all three on
 * without dismissing the dialog.
 */
package com.pridano.edu.ui.circle.add;

import android.content.Context;
import android.edu.business.domain.HeadImgType;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.pridano.edu.base.BaseDialog;
import com.pridano.edu.widget.HeaderSelectView;
import com.pridano.edu.R;

public class FamilyCustomDialog extends BaseDialog {

	private OnSubmitListener listener;

	HeaderSelectView headerBoy;
	HeaderSelectView headerGirl;

	EditText editCall;

	EditText editPhone;

	Button btnCancel;

	Button btnOk;

	View loading;

	/**
	 * Starts as boy; bindViews then overwrites it with headerBoy's actual selection.
	 */
	private boolean isBoy = true;

	public FamilyCustomDialog(Context context) {
		this(context, 0);
	}

	private boolean isLoadingShown() {
		return this.loading != null && this.loading.getVisibility() == View.VISIBLE;
	}

	private void selectGender(boolean boy) {
		isBoy = boy;
		headerBoy.setSelect(boy);
		headerGirl.setSelect(!boy);
	}

	public void setOnSubmitListener(OnSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	protected void bindViews(Bundle icicle) {
		super.bindViews(icicle);

		// Relies on headerBoy and loading already being bound after super.bindViews, since both
		// are dereferenced here.
		isBoy = headerBoy.getSelected();
		loading.setOnTouchListener(new NoopTouchListener(this));
	}

	public void clickBoy() {
		selectGender(true);
	}

	public void clickGirl() {
		selectGender(false);
	}

	public void hideLoading() {
		// Does nothing when the overlay is unbound or already hidden; showLoading has no such
		// check.
		if (isLoadingShown()) {
			loading.setVisibility(View.GONE);
		}
	}

	public void showLoading() {
		loading.setVisibility(View.VISIBLE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_family_custom;
	}

	public FamilyCustomDialog(Context context, int themeResId) {
		super(context, themeResId);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A tap outside the window does not cancel the dialog.
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	void onCanCel() {
		dismiss();
	}

	void onOk() {
		String call = editCall.getText().toString().trim();
		String phone = editPhone.getText().toString().trim();
		int sex = (isBoy ? HeadImgType.MALE : HeadImgType.FEMALE).getValue();
		if (listener != null) {
			listener.onSubmit(sex, call, phone);
		}
	}

	interface OnSubmitListener {

		void onSubmit(int sex, String call, String phone);
	}
}

/*
 * Opens the image picker dialog on request; before onActivityCreated has built permissionHelper,
 * the request is ignored.
 */
package com.pridano.edu.ui.webkit;

class DialogCallback implements BaseWebkitFragment.ShowDialogListener {
    final BaseWebkitFragment fragment;

    DialogCallback(BaseWebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showDialog() {
        if (fragment.permissionHelper != null) {
            fragment.permissionHelper.showPickerDialog();
        }
    }
}

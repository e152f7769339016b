/*
 * Implements ImagePicker.PickerSource on a support Fragment, so the picker's context and activity
 * starts both go through the fragment.
 */
package app.picker;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 以 Fragment 为来源，结果回到 Fragment 的 onActivityResult。
 */
class FragmentPickerSource implements ImagePicker.PickerSource {

    private final Fragment fragment;

    FragmentPickerSource(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        // Null while the fragment is not attached.
        return fragment.getContext();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}

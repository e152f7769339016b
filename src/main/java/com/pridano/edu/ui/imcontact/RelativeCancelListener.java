/*
 * The relatives screen's toolbar back click finishes the host activity; unlike the class screen,
 * it clears no cache.
 */
package com.pridano.edu.ui.imcontact;

import android.view.View;

class RelativeCancelListener implements View.OnClickListener {
    final IMRelativeContactFragment fragment;
    RelativeCancelListener(IMRelativeContactFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}

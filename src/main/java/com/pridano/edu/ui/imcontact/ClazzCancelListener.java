/*
 * Handles the class contact screen's back click by finishing the host activity, then emptying the
 * shared ContactCache that the search screen reads.
 */
package com.pridano.edu.ui.imcontact;

import android.view.View;

import com.pridano.edu.util.ContactCache;

class ClazzCancelListener implements View.OnClickListener {
    final IMClazzContactFragment fragment;
    ClazzCancelListener(IMClazzContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
        ContactCache.get().clear();
    }
}

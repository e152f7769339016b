/*
 * Handles the toolbar navigation tap by finishing the whole hosting activity, not just popping the
 * fragment.
 */
package com.pridano.edu.ui.check;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final CheckRelationFragment fragment;

    BackClickListener(CheckRelationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }

}

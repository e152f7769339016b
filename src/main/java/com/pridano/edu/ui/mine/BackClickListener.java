/*
 * Finishes the activity that hosts the collection fragment when the bound view is clicked.
 */
package com.pridano.edu.ui.mine;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MineCollectionFragment fragment;

    BackClickListener(MineCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}

/*
 * Click listener that closes the activity hosting the given more fragment whenever the view it is
 * attached to is tapped.
 */
package com.pridano.edu.ui.more;

import android.view.View;

class MoreBackClickListener implements View.OnClickListener {

    final MoreFragment moreFragment;

    MoreBackClickListener(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        moreFragment.getActivity().finish();
    }
}

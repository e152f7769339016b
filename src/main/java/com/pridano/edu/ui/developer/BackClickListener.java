/*
 * Closes the hosting activity when the toolbar's navigation icon is tapped; DeveloperFragment
 * installs it as its toolbar's navigation listener.
 */
package com.pridano.edu.ui.developer;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DeveloperFragment fragment;

    BackClickListener(DeveloperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}

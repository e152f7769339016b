/*
 * Toolbar navigation handler that finishes the hosting activity, which closes the about screen
 * together with it.
 */
package com.pridano.edu.ui.about;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final AboutFragment fragment;

    BackClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}

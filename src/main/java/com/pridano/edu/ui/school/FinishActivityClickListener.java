/*
 * Click handler that closes the activity hosting the given school ID card fragment; the fragment
 * wires it to the toolbar's navigation button.
 */
package com.pridano.edu.ui.school;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final SchoolIDCardFragment fragment;

    FinishActivityClickListener(SchoolIDCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}

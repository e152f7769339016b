/*
 * Closes the hosting activity when the back control is tapped, and the fragment's screen closes
 * with it.
 */
package com.pridano.edu.ui.psy.event;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PsyEventFragment fragment;

    BackClickListener(PsyEventFragment fragment) { this.fragment = fragment; }

    @Override public void onClick(View view) { this.fragment.getActivity().finish(); }
}

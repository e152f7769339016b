/*
 * Routes a view click straight to CircleFragment.addCircle(), so the fragment alone decides what
 * adding a circle does.
 */
package com.pridano.edu.ui.circle;

import android.view.View;

class AddCircleClickListener implements View.OnClickListener {

    final CircleFragment fragment;

    AddCircleClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addCircle();
    }
}

/*
 * Forwards a click on the attached view to the fragment's back handling, so the click acts like
 * pressing back.
 */
package com.pridano.edu.ui.student;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final StudentCardFragment fragment;

    BackClickListener(StudentCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed();
    }
}

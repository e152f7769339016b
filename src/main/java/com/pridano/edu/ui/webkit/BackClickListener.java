/*
 * Routes a click on its view to the fragment's onBackPressed, so the view has the same effect as
 * the back key handled in BackKeyListener.
 */
package com.pridano.edu.ui.webkit;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebkitFragment fragment;

    BackClickListener(WebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed();
    }
}

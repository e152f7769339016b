/*
 * Navigation click handler that finishes the whole host activity, not just this fragment.
 */
package com.pridano.edu.ui.homework;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {

    final HomeworkFragment homeworkFragment;

    ToolbarBackListener(HomeworkFragment homeworkFragment) {
        this.homeworkFragment = homeworkFragment;
    }

    @Override
    public void onClick(View view) {
        homeworkFragment.getActivity()
                .finish();
    }
}

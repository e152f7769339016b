/*
 * Debounced click handler for the report button. Each accepted tap calls ReviewFragment.onReport,
 * which opens PsyReportFragment with the stored reportID.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportClickListener extends DebouncingOnClickListener {

    final ReviewFragment_ViewBinding binding;
    final ReviewFragment fragment;

    ReportClickListener(ReviewFragment_ViewBinding binding, ReviewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onReport();
    }
}

/*
 * Click listener for a report row that hands the row's report ID to the item callback's
 * onItemError, which in ArchiveItemCallback opens the report screen for that ID.
 */
package com.pridano.edu.ui.psy.archive;

import android.edu.business.domain.psy.ArchiveReport;
import android.view.View;

class ReportClickListener implements View.OnClickListener {
    final PsyArchiveAdapter.StandardHolder holder;
    final PsyArchiveAdapter.ItemActionCallback callback;
    final ArchiveReport report;

    ReportClickListener(PsyArchiveAdapter.StandardHolder holder, PsyArchiveAdapter.ItemActionCallback callback, ArchiveReport report) {
        this.holder = holder;
        this.callback = callback;
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, the tap is ignored.
        if (null != callback) {
            callback.onItemError(report.reportID);
        }
    }
}

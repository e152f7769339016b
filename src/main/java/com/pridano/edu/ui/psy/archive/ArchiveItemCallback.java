/*
 * Routes item actions from the archive list back to the pager fragment. A click on a loading row
 * asks the fragment's presenter for the next page. A report action opens the report screen from
 * the parent fragment, passing the report ID in the arguments bundle.
 */
package com.pridano.edu.ui.psy.archive;

import android.os.Bundle;
import android.view.View;

import com.pridano.edu.ui.psy.report.PsyReportFragment;
import com.pridano.edu.util.IntentNavigator;

class ArchiveItemCallback implements PsyArchiveAdapter.ItemActionCallback {
    final PsyArchivePagerFragment fragment;

    ArchiveItemCallback(PsyArchivePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // Only loading rows react to clicks here; taps on any other row type fall through and do
        // nothing.
        if (data instanceof PsyArchiveAdapter.LoadingItem) {
            if (null != fragment.presenter)
                fragment.presenter.refreshArchives(false);
        }
    }

    @Override
    public void onItemError(String reportId) {
        Bundle bundle = new Bundle();
        bundle.putString("reportID", reportId);
        IntentNavigator.openFragmentWithArgs(fragment.getParentFragment(), PsyReportFragment.class, bundle);
    }
}

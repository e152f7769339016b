/*
 * Toggles a sickness tag when tapped. The position is added to or removed from the fragment's
 * selectedSickTypes, copied onto the LeaveSick's isSelect flag, and the adapter is notified so it
 * redraws. When isSickTypeAt holds for the position, the temperature input is shown or hidden to
 * match.
 */
package com.pridano.edu.ui.leave;

import android.edu.business.domain.leave.LeaveSick;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class SickTagClickListener implements TagFlowLayout.OnTagClickListener {
    final LeaveFragment fragment;

    SickTagClickListener(LeaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Ignores taps while no options are loaded.
        if (fragment.sickList.isEmpty()) {
            return false;
        }
        boolean isSelect;
        if (fragment.selectedSickTypes.contains(position)) {
            fragment.selectedSickTypes.remove(position);
            isSelect = false;
        } else {
            fragment.selectedSickTypes.add(position);
            isSelect = true;
        }
        if (fragment.isSickTypeAt(position)) {
            fragment.setTemperatureVisible(isSelect);
        }
        ((LeaveSick) fragment.sickList.get(position)).isSelect = isSelect;
        fragment.tagAdapter.notifyDataChanged();
        return false;
    }
}

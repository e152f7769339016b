/*
 * Rebuilds ApplyAdapter's items whenever the adapter reports a full data change. It clears the
 * list and adds one StepItem per non-null entry of progress.steps, with every item sharing the
 * same progress.
 */
package com.pridano.edu.ui.counseling.main.apply;

import android.edu.business.domain.counseling.ReferStep;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

import java.util.List;

class ApplyDataObserver extends RecyclerView.AdapterDataObserver {
    final ApplyAdapter adapter;

    ApplyDataObserver(ApplyAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();
        // progress must be set before notifyDataSetChanged, because it is dereferenced here.
        List<ReferStep> steps = adapter.progress.steps;
        if (ListUtil.isNotEmpty(steps)) {
            int size = steps.size();
            int last = size - 1;
            for (int i = 0; i < size; i++) {
                ReferStep s = steps.get(i);
                // Null steps are skipped but i still advances, so an item's index stays its
                // position in steps. If the final entry is null, no item is marked last.
                if (s != null) {
                    boolean first = i == 0;
                    boolean _last = i == last;
                    adapter.items.add(new ApplyAdapter.StepItem(i, first, _last, s, adapter.progress));
                }
            }
        }
    }
}

/*
 * Rebuilds HeaderGridViewAdapter.items from its selections on every full-dataset change. Only
 * onChanged is overridden, so range notifications leave items as they are.
 */
package com.pridano.edu.ui.message.attendance;

import android.edu.business.domain.SingleSelect;
import android.edu.business.domain.Student;
import android.support.v7.widget.RecyclerView;

class HeaderObserver extends RecyclerView.AdapterDataObserver {
    final HeaderGridViewAdapter adapter;

    HeaderObserver(HeaderGridViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Clearing first means stale items never survive. A null selections list throws here, so
        // setData must run before the first notify.
        adapter.items.clear();

        if (!adapter.selections.isEmpty()) {
            for (SingleSelect<Student> ss : adapter.selections) {
                if (ss != null && ss.student != null) {
                    adapter.items.add(new HeaderGridViewAdapter.StudentItem(ss));
                }
            }
        }
    }
}

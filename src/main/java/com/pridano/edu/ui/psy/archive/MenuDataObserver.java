/*
 * Rebuilds the menu adapter's display list from its student list whenever the adapter reports a
 * full data change, wrapping each student in a menu item.
 */
package com.pridano.edu.ui.psy.archive;

import android.edu.business.domain.Student;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class MenuDataObserver extends RecyclerView.AdapterDataObserver {

    final PsyMenuAdapter adapter;

    MenuDataObserver(PsyMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // Items are cleared first, so a null or empty student list leaves the menu with no rows;
        // null students are skipped.
        adapter.items.clear();
        if(!ListUtil.isEmpty(adapter.students)) {
            for(Student student : adapter.students) {
                if (student == null) {
                    continue;
                }
                adapter.items.add(new PsyMenuAdapter.StudentMenuItem(student));
            }
        }
    }
}

/*
 * Rebuilds the adapter's flat item list whenever the adapter reports a data change. The list holds
 * two time rows, a single item, a spacer, one subject item per selection that has a student,
 * padding for an odd count, and a footer. Nothing is added when the adapter reports an empty
 * subject list. Only the fixed rows are added when there are no selections.
 */
package com.pridano.edu.ui.homework.filter;

import android.edu.business.domain.SingleSelect;
import android.support.v7.widget.RecyclerView;

class FilterAdapterObserver extends RecyclerView.AdapterDataObserver {
    final HomeworkFilterAdapter adapter;

    FilterAdapterObserver(HomeworkFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // The list is cleared first so that repeated change notifications never stack duplicate
        // rows.
        adapter.items.clear();

        if (adapter.isSubjectListEmpty()) {
            return;
        }

        // 添加开始、结束时间选择器
        adapter.items.add(new HomeworkFilterAdapter.TimeItem(1, adapter.startTime));
        adapter.items.add(new HomeworkFilterAdapter.TimeItem(2, adapter.endTime));

        adapter.items.add(new HomeworkFilterAdapter.SingleItem());
        adapter.items.add(new HomeworkFilterAdapter.SpacerItem());

        // 添加科目
        int size = adapter.subjectSelections.size();

        if (size == 0) {
            return;
        }

        // 最后一行需要补齐的格数，2 表示不需要补齐
        int wideSpanSize = 2 - size % 2;
        for (int i = 0; i < size; i++) {
            SingleSelect select = adapter.subjectSelections.get(i);

            if (select != null) {
                if (select.student != null) {
                    HomeworkFilterAdapter.SubjectItem item = new HomeworkFilterAdapter.SubjectItem(select, i);

                    adapter.items.add(item);
                }
            }
        }

        // The value is always 1 or 2, so this branch runs only for an odd selection count.
        if (wideSpanSize != 0 && wideSpanSize != 2) {
            // 最后一行剩下一个SpanSize
            for (int i = 0; i < wideSpanSize; i++) {
                adapter.items.add(new HomeworkFilterAdapter.WideItem());
            }
        }

        adapter.items.add(new HomeworkFilterAdapter.FooterItem());
    }
}

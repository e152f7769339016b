/*
 * Rebuilds the detail adapter's rows on every full data change, always as three rows in this
 * order: subject header, empty row, content. Each row is built from the adapter's detail fields,
 * so setDetails must run before notifyDataSetChanged for new values to appear.
 */
package com.pridano.edu.ui.homework.details;

import android.support.v7.widget.RecyclerView;

class HomeworkDetailsObserver extends RecyclerView.AdapterDataObserver {
    final HomeworkDetailsAdapter adapter;

    HomeworkDetailsObserver(HomeworkDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();

        HomeworkDetailsAdapter.SubjectItem subjectItem = new HomeworkDetailsAdapter.SubjectItem(adapter.subject, adapter.teacher, adapter.time, adapter.homeworkTitle);
        adapter.items.add(subjectItem);

        HomeworkDetailsAdapter.EmptyItem emptyItem = new HomeworkDetailsAdapter.EmptyItem();
        adapter.items.add(emptyItem);

        // The content row shares the adapter's images list, so later changes to that list show up
        // in this row.
        HomeworkDetailsAdapter.ContentItem contentItem = new HomeworkDetailsAdapter.ContentItem(adapter.content, adapter.images);
        adapter.items.add(contentItem);
    }
}

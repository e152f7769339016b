package com.pridano.edu.ui.homework;

import android.edu.business.domain.homework.HomeworkDetails;
import android.support.v7.widget.RecyclerView;

/**
 * Rebuilds items from homeworks on every full change and skips null entries. items is cleared
 * even when the list is empty.
 */
class TimelineDataObserver extends RecyclerView.AdapterDataObserver {

    final HomeworkTimelineAdapter adapter;

    TimelineDataObserver(HomeworkTimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // 重新拉取数据后，清空作业日程
        adapter.items.clear();
        // 收集日程
        if (!adapter.homeworks.isEmpty()) {
            for (HomeworkDetails item : adapter.homeworks) {
                if (item != null) {
                    adapter.items.add(new HomeworkTimelineAdapter.HomeworkRow(item));
                }
            }
        }
    }
}

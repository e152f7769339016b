/*
 * Stores a picked time on the adapter: type 1 sets the start time and type 2 sets the end time.
 * Any other type is ignored.
 */
package com.pridano.edu.ui.homework.filter;

class TimeChangeListener implements HomeworkFilterAdapter.DateSelectListener {
    final HomeworkFilterAdapter adapter;

    TimeChangeListener(HomeworkFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTimeChanged(int type, long time) {
        switch (type) {
            case 1:
                adapter.startTime = time;
                break;
            case 2:
                adapter.endTime = time;
                break;
        }
    }
}

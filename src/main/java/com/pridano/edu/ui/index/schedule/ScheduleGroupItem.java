/*
 * Index-page row for the class schedule table. The constructor measures the timetable once: floor
 * is its number of rows, and maxCourses is the largest course count in any row. Those two numbers
 * decide the layout: a vertical grid of maxCourses columns when maxCourses is 3 or less, otherwise
 * a horizontal grid with one span per row. buildCourseGrid flattens the courses into the order
 * that layout fills, padding short rows with empty courses, and buildTimeColumn gives one label
 * per row. ScheduleHolder reads all of this on bind.
 */
package com.pridano.edu.ui.index.schedule;

import android.content.Context;
import android.edu.business.domain.ContentComparable;
import android.edu.business.domain.ScheduleCourse;
import android.edu.business.domain.ScheduleTable;
import android.edu.business.domain.ScheduleTimeTable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.domain.ItemCompare;
import com.pridano.edu.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleGroupItem implements ItemCompare {
    private ScheduleTable scheduleTable;
    private List<ScheduleTimeTable> timetable;
    /**
     * Number of timetable rows, null entries included; 0 when there is no timetable.
     */
    private int floor;
    /**
     * Largest course count over non-null rows. It is 1 for a null or empty timetable, and 0 when
     * every row has no course list or an empty one.
     */
    private int maxCourses;
    String url;
    boolean compactLayout;

    public ScheduleGroupItem(final ScheduleTable scheduleTable, String url) {
        this.scheduleTable = scheduleTable;
        // scheduleTable must not be null.
        this.timetable = scheduleTable.timetable;
        this.floor = null != timetable ? timetable.size() : 0;
        this.maxCourses = countMaxCourses(this.timetable);
        this.url = url;

        // Compact means at most three courses per row, the same threshold createLayoutManager uses
        // to pick the grid.
        compactLayout = maxCourses <= 3;
    }

    private int countMaxCourses(List<ScheduleTimeTable> list) {
        int maxCourses = 0;

        if (ListUtil.isEmpty(list)) {
            // An empty or null list counts as width 1, not 0.
            return 1;
        }

        for (ScheduleTimeTable timetable : list) {
            if (null == timetable) {
                continue;
            }
            List<ScheduleCourse> courses = timetable.courses;
            int num = 0;
            if (null != courses) {
                num = courses.size();
            }
            // Example: rows with 2 courses, 4 courses and a null list give counts 2, 4 and 0, so
            // the result is 4.
            maxCourses = num > maxCourses ? num : maxCourses;
        }

        return maxCourses;
    }

    /**
     * Appends size new blank courses; a size of zero or less appends none.
     */
    private void padWithEmptyCourses(List<ScheduleCourse> courses, int size) {
        int emptyIndex = 0;
        while (emptyIndex < size) {
            ScheduleCourse emptyItem = new ScheduleCourse();
            courses.add(emptyItem);
            emptyIndex += 1;
        }
    }

    RecyclerView.LayoutManager createLayoutManager(Context context) {
        RecyclerView.LayoutManager layoutManager;
        // Wide tables scroll sideways: a horizontal grid with span count floor, so each timetable
        // row becomes a screen row and each course index a column. Otherwise a vertical grid with
        // maxCourses columns is used. ScheduleHolder calls this only after shouldShow, which
        // requires maxCourses above 0, so the span count is at least 1.
        if (maxCourses > 3) {
            layoutManager = new GridLayoutManager(context, floor, GridLayoutManager.HORIZONTAL, false);
        } else {
            layoutManager = new GridLayoutManager(context, maxCourses);
        }
        return layoutManager;
    }

    List<ScheduleCourse> buildTimeColumn() {
        List<ScheduleCourse> timeColumns = new ArrayList<>();

        if (ListUtil.isNotEmpty(timetable)) {
            ScheduleTimeTable timeTable;
            ScheduleCourse timeCol;
            for (int i = 0, size = timetable.size(); i < size; i++) {
                timeTable = timetable.get(i);

                if (null == timeTable) {
                    continue;
                }

                // Each non-null row gives a blank course whose name is the row's schemeName, so
                // the labels line up with the non-null rows of the grid.
                timeCol = new ScheduleCourse();
                timeCol.courseName = timeTable.schemeName;

                timeColumns.add(timeCol);
            }
        }

        return timeColumns;
    }

    List<ScheduleCourse> buildCourseGrid() {
        List<ScheduleCourse> allCourseInOrder = new ArrayList<>();

        if (ListUtil.isNotEmpty(timetable)) {

            // course table
            if (compactLayout) {
                // Row-major order for the vertical grid: each row's courses, then blanks up to
                // maxCourses, so every row fills exactly one line. Example: with maxCourses 3,
                // rows with 2 courses, 3 courses and a null list give 2 plus 1 blank, then 3, then
                // 3 blanks, which is nine cells in three lines.
                ScheduleTimeTable timeItem;
                for (int i = 0; i < timetable.size(); ++i) {
                    timeItem = timetable.get(i);
                    if (null == timeItem) {
                        continue;
                    }

                    List<ScheduleCourse> list = timeItem.courses;
                    if (null == list) {
                        // all empty with maxCourses
                        padWithEmptyCourses(allCourseInOrder, maxCourses);
                    } else {
                        int size = list.size();
                        // Zero for the longest row, so no padding is added there.
                        int paddings = maxCourses - size;

                        ScheduleCourse course;
                        for (int k = 0; k < size; ++k) {
                            course = list.get(k);
                            // These flags are written onto the table's own course objects, so they
                            // stay changed in scheduleTable.
                            course.isFirstColumn = k == 0;
                            course.courseTime = k;

                            allCourseInOrder.add(course);
                        }
                        // insert empty course to course table
                        padWithEmptyCourses(allCourseInOrder, paddings);
                    }
                }
            } else {
                // column by column: walk the whole timetable once per course index
                ScheduleTimeTable item;
                // Column-major order for the horizontal grid, which fills each column down its
                // floor rows before moving right. When j reaches the last row, column goes up by
                // one and j is set to -1, so the loop's j++ restarts at 0. The loop stops once
                // every index below maxCourses is covered. Example: two rows with 4 and 5 courses
                // give r0c0, r1c0, r0c1 and so on up to r1c4, with a blank for r0c4.
                for (int j = 0, column = 0, timetableSize = timetable.size(); j < timetableSize; j++) {
                    item = timetable.get(j);

                    // A null row adds no cell to any column.
                    if (null != item) {
                        List<ScheduleCourse> list = item.courses;

                        ScheduleCourse courseItem = null;
                        // A row with no course at this column index gets a new blank course
                        // instead.
                        if (ListUtil.sizeOf(list) > column) {
                            courseItem = list.get(column);
                            courseItem.courseTime = column;
                            courseItem.isFirstColumn = column == 0;
                        }

                        if (null == courseItem) {
                            courseItem = new ScheduleCourse();
                        }

                        allCourseInOrder.add(courseItem);
                    }

                    if (j == timetableSize - 1) {
                        column = column + 1;
                        j = -1;

                        if (column >= maxCourses) {
                            break;
                        }
                    }
                }
            }
        }

        return allCourseInOrder;
    }

    boolean shouldShow() {
        int status = scheduleTable.timetableStatus;
        // The table is hidden for timetableStatus 0 or 2, and when no row has any course.
        return status != 0
                && status != 2
                && maxCourses > 0;
    }

    @Override
    public boolean areContentEqual(ContentComparable contentComparable) {
        // Returns false for any argument.
        return false;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }

    @Override
    public int getViewType() {
        return 13;
    }
}

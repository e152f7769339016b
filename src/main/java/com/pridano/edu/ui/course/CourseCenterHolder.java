/*
 * Shows one CourseListItem as a nested two-column grid of courses inside the outer course list.
 * Each bind builds a fresh CourseCenterAdapter and attaches it with a GridLayoutManager. It then
 * passes on the click callback and the item's courses and notifies the adapter so the grid draws
 * them.
 */
package com.pridano.edu.ui.course;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.pridano.edu.R;

public class CourseCenterHolder extends CourseListAdapter.BaseItemHolder<CourseListItem> {

    RecyclerView  recyclerView;

    private CourseCenterHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_course_grid);
    }

    public static CourseCenterHolder create(Context context, ViewGroup parent) {
        return new CourseCenterHolder(context, parent);
    }

    @Override
    public void bind(Fragment fragment, CourseListItem item, CourseListAdapter.ClickCallback callback) {
        super.bind(fragment, item, callback);

        // Two spans per row: five courses fill three rows, the last holding one cell.
        GridLayoutManager grid = new GridLayoutManager(fragment.getContext(), 2);
        CourseCenterAdapter adapter = new CourseCenterAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(grid);
        adapter.setCallback(callback);
        adapter.setCourses(item.getCourses());
        adapter.notifyDataSetChanged();
    }
}

/*
 * Holder for view type 3 that only inflates the empty-state layout; it keeps the base bind, so
 * binding fills nothing.
 */
package com.pridano.edu.ui.course;

import android.content.Context;
import android.view.ViewGroup;
import com.pridano.edu.R;

public class EmptyHolder extends CourseListAdapter.BaseItemHolder<CourseListAdapter.ViewTypeItem> {

    private EmptyHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_course_empty);
    }

    public static EmptyHolder create(Context context, ViewGroup parent) {
        return new EmptyHolder(context, parent);
    }
}

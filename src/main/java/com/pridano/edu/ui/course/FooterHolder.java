/*
 * Holder for view type 0 that inflates the divider layout and binds nothing, relying on the base
 * bind, which leaves the row as inflated.
 */
package com.pridano.edu.ui.course;

import android.content.Context;
import android.view.ViewGroup;
import com.pridano.edu.R;

public class FooterHolder extends CourseListAdapter.BaseItemHolder<CourseListAdapter.ViewTypeItem> {

    private FooterHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_course_divider);
    }

    public static FooterHolder create(Context context, ViewGroup parent) {
        return new FooterHolder(context, parent);
    }
}

package com.pridano.edu.ui.course;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Divider row for SeparatorItem. It inflates its layout and binds nothing.
 */
class SeparatorHolder extends CourseListAdapter.BaseItemHolder<SeparatorItem> {

    SeparatorHolder(Context context, ViewGroup parent) {
        super(context, parent, 2131492908);
    }
}

/*
 * Holder for view type 4 that inflates the common separator layout and has nothing to bind.
 */
package com.pridano.edu.ui.course;

import android.content.Context;
import android.view.ViewGroup;
import com.pridano.edu.R;

class SeparatorHolder extends CourseListAdapter.BaseItemHolder<SeparatorItem> {

    SeparatorHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_common_separator);
    }
}

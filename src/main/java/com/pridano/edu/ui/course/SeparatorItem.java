/*
 * Row marker with view type 4, shown as a separator.
 */
package com.pridano.edu.ui.course;

public class SeparatorItem implements CourseListAdapter.ViewTypeItem {

    @Override
    public int getViewType() {
        return 4;
    }
}

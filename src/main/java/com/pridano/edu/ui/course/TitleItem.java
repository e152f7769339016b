/*
 * Header row carrying a column's name and url; view type 2 selects CourseCenterTitleHolder.
 */
package com.pridano.edu.ui.course;

public class TitleItem implements CourseListAdapter.ViewTypeItem {

    final String title;
    final String url;

    TitleItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}

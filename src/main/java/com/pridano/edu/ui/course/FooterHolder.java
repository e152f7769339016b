package com.pridano.edu.ui.course;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Holder for view type 0. It inflates its layout and binds nothing.
 */
public class FooterHolder extends CourseListAdapter.BaseItemHolder<CourseListAdapter.ViewTypeItem> {

    private FooterHolder(Context context, ViewGroup parent) {
        super(context, parent, 2131492947);
    }

    public static FooterHolder create(Context context, ViewGroup parent) {
        return new FooterHolder(context, parent);
    }
}

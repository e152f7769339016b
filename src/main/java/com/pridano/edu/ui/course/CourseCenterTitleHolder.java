/*
 * Renders a section header row of the course list: the column name as text and a more button.
 * Binding sets the text and attaches a TitleClickListener, so a tap on more passes the item's url
 * to the click callback.
 */
package com.pridano.edu.ui.course;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.pridano.edu.R;

public class CourseCenterTitleHolder extends CourseListAdapter.BaseItemHolder<TitleItem> {

    TextView      title;
    ImageView     more;

    private CourseCenterTitleHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_course_title);
    }

    public static CourseCenterTitleHolder create(Context context, ViewGroup parent) {
        return new CourseCenterTitleHolder(context, parent);
    }

    @Override
    public void bind(Fragment fragment, TitleItem item, CourseListAdapter.ClickCallback callback) {
        super.bind(fragment, item, callback);

        title.setText(item.title);
        more.setOnClickListener(new TitleClickListener(this, callback, item));
    }
}

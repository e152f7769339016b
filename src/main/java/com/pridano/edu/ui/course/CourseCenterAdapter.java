/*
 * Feeds a list of courses into a grid where each cell shows an icon loaded by Glide and the course
 * name. The adapter holds the list and a click callback and creates one Holder per cell. On bind
 * it hands the course and callback to the holder, which picks the icon from the course type's
 * style and routes taps to the callback with the course url.
 */
package com.pridano.edu.ui.course;

import android.content.Context;
import android.edu.business.domain.Course;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.style.CourseStyle;
import com.pridano.edu.style.CourseStyleCache;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.util.RoundImageView;

import java.util.List;
import com.pridano.edu.R;

public class CourseCenterAdapter extends BaseHolderAdapter<CourseCenterAdapter.Holder> {

    private List<Course>                courses;

    private CourseListAdapter.ClickCallback callback;

    CourseCenterAdapter(Context context) {
        super(context);
    }

    /**
     * The list is stored as given; getItemCount reads it directly, so it must be set to a non-null
     * list before the RecyclerView asks for items.
     */
    void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public void setCallback(CourseListAdapter.ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(context, courses.get(position), callback);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(context, parent);
    }

    static class Holder extends BaseViewHolder {

        RoundImageView  image;
        TextView        title;

        private Holder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_index_course_cell);
        }

        public void bind(Context context, final Course course, final CourseListAdapter.ClickCallback callback) {
            final CourseStyle style = CourseStyleCache.with(context).get(course.type);
            title.setText(course.name);
            int resId;
            // A course type with no cached style falls back to the default icon.
            if (style != null) {
                resId = style.getIconResId();
            } else {
                // default course icon
                resId = R.drawable.index_course_default;
            }
            // The chosen icon id is passed to both fallbackId and placeholderId before into starts the load.
            GlideRequest<Bitmap> request = GlideApp.with(context).asBitmap().load(course.image);
            // Glide shows the fallback when course.image is null and the placeholder while the
            // bitmap loads, so a recycled cell shows this course's icon rather than the previous
            // course's image.
            request.fallbackId(resId);
            request.placeholderId(resId);
            request.into(image);

            // The listener is replaced on each bind so a recycled holder reports the course it now
            // shows.
            itemView.setOnClickListener(new CourseClickListener(this, callback, course));
        }
    }
}

/*
 * Renders one course card in a two-column grid, fed by a CourseCenterItem. Each bind sets the
 * title, picks a fallback drawable from the course type, hands the course image and fallback to
 * the aho chain, and sets the card's outer margin and inner padding by the item's column. Taps
 * report the course URL to the listener. The constructor is private, so instances come from
 * create.
 */
package com.pridano.edu.ui.index.courese;

import android.content.Context;
import android.edu.business.domain.Course;
import android.support.core.ahg;
import android.support.core.ahh;
import android.support.core.aho;
import android.support.v4.app.g;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.ui.index.HolderListener;
import com.pridano.edu.ui.index.BaseHolder;
import com.pridano.edu.util.RoundImageView;

public class CourseCenterHolder
    extends BaseHolder<CourseCenterItem> {

    @BindView(R.id.image)
    RoundImageView image;
    @BindView(R.id.title)
    TextView title;


    private CourseCenterHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_course_center);
    }

    @Override
    public void bind(g fragment, final CourseCenterItem item, HolderListener listener) {
        final Course course = item.course;
        Context context = itemView.getContext();
        // The lookup can return null for a course type it has no entry for; the picture choice
        // below handles that case.
        ahg type = ahh.a(context).a(course.type);
        // Both sides of the margin and the padding are written on every bind, so a reused view
        // never keeps spacing from the other column.
        applyMargins(context, item.isLeft());
        applyPadding(context, item.isLeft());
        title.setText(course.name);
        int picture;
        // With a known type the card falls back to that type's icon. Otherwise it uses
        // img_course_default.
        if (type != null) {
            picture = type.getIconResId();
        }
        else {
            picture = R.drawable.img_course_default;
        }
        // The same fallback drawable is passed to both the a and the b step of the chain.
        aho.a(context).e_4()
                .a(course.image)
                .a(picture)
                .b(picture)
                .a(image);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener turns the tap into a no-op.
                if (listener != null) {
                    listener.onCourseClick(course.url);
                }
            }
        });
    }

    // Items in the left column keep their outer margin on the left, the others on the right
    private void applyMargins(Context context, boolean isLeft) {
        // The cast requires the parent to give this view MarginLayoutParams. Other params make it
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        int lr = context.getResources().getDimensionPixelOffset(R.dimen.index_attendance_margin);
        if (isLeft) {
            params.setMargins(lr, 0, 0, 0);
        }
        else {
            params.setMargins(0, 0, lr, 0);
        }
        itemView.setLayoutParams(params);
    }

    // Left and right paddings are swapped for the right column
    private void applyPadding(Context context, boolean isLeft) {
        // For example, with l=8, r=4 and b=10 px, a left item gets padding (8,0,4,10) and a right
        // item gets (4,0,8,10). The top padding is always 0.
        int l = context.getResources().getDimensionPixelOffset(R.dimen.index_course_center_item_left_padding);
        int r = context.getResources().getDimensionPixelOffset(R.dimen.index_course_center_item_right_padding);
        int b = context.getResources().getDimensionPixelOffset(R.dimen.index_course_center_item_bottom_padding);
        if (isLeft) {
            itemView.setPadding(l, 0, r, b);
        }
        else {
            itemView.setPadding(r, 0, l, b);
        }
    }

    public static CourseCenterHolder create(Context context, ViewGroup parent) {
        return new CourseCenterHolder(context, parent);
    }

}

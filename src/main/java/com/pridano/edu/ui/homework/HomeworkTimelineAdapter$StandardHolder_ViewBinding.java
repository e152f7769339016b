/*
 * Binds the four text views of a standard homework row into its holder, and releases them again.
 */
package com.pridano.edu.ui.homework;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.widget.CircleTextView;
import com.yalantis.ucrop.R;

public class HomeworkTimelineAdapter$StandardHolder_ViewBinding implements Unbinder {
    private HomeworkTimelineAdapter.StandardHolder target;

    /**
     * Each lookup throws when its view is missing, so the row layout must contain all four ids,
     * and subjectIcon must be a CircleTextView.
     */
    public HomeworkTimelineAdapter$StandardHolder_ViewBinding(HomeworkTimelineAdapter.StandardHolder target, View source) {
        this.target = target;
        target.subjectName = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectName'", TextView.class);
        target.subjectIcon = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIcon'", CircleTextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        HomeworkTimelineAdapter.StandardHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.subjectName = null;
            target.subjectIcon = null;
            target.name = null;
            target.time = null;
        }
    }
}

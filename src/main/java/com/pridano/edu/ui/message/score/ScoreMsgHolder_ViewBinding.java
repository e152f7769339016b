/*
 * Connects ScoreMsgHolder's six view fields to the inflated row by id, failing on a missing id,
 * and nulls them in unbind. A second unbind throws because the target is cleared first.
 */
package com.pridano.edu.ui.message.score;

import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;
import com.pridano.edu.widget.CircleTextView;

public class ScoreMsgHolder_ViewBinding implements Unbinder {
    private ScoreMsgHolder target;

    public ScoreMsgHolder_ViewBinding(ScoreMsgHolder target, View source) {
        this.target = target;

        // Each quoted field name labels the error thrown when that view is absent.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", ChatTimeTextView.class);
        target.avatarSubject = Utils.findRequiredViewAsType(source, R.id.avatarSubject, "field 'avatarSubject'", CircleTextView.class);
        // contentGroup is a plain View, so it is looked up without a type check.
        target.contentGroup = Utils.findRequiredView(source, R.id.contentGroup, "field 'contentGroup'");
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local so it can be cleared before the fields are nulled.
        ScoreMsgHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatar = null;
        target.txtContent = null;
        target.txtTime = null;
        target.avatarSubject = null;
        target.contentGroup = null;
        target.name = null;
    }
}

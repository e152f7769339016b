/*
 * Connects SchoolMsgHolder's view fields to the inflated row and later disconnects them. The
 * constructor looks up each field's view by id in the source view, checking its type where a class
 * is given, and fails if any id is missing. unbind must run at most once: it drops its own target
 * reference before nulling each field, so a second call throws.
 */
package com.pridano.edu.ui.message.school;

import android.support.v7.widget.RecyclerView;
import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class SchoolMsgHolder_ViewBinding implements Unbinder {
    private SchoolMsgHolder target;

    public SchoolMsgHolder_ViewBinding(SchoolMsgHolder target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when the view is missing or of the
        // wrong type.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", ChatTimeTextView.class);
        // llMsgDetails is looked up without a type check because the field is a plain View.
        target.llMsgDetails = Utils.findRequiredView(source, R.id.llMsgDetails, "field 'llMsgDetails'");
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txtDetails, "field 'txtDetails'", TextView.class);
        target.imagesGroup = Utils.findRequiredViewAsType(source, R.id.imagesGroup, "field 'imagesGroup'", RecyclerView.class);
        target.actionGroup = Utils.findRequiredViewAsType(source, R.id.actionGroup, "field 'actionGroup'", LinearLayout.class);
        target.contentLine = Utils.findRequiredViewAsType(source, R.id.contentLine, "field 'contentLine'", ImageView.class);
    }

    @Override
    public void unbind() {
        SchoolMsgHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first marks the binding as spent, which is what the null check above
        // detects.
        this.target = null;

        target.avatar = null;
        target.txtContent = null;
        target.txtTime = null;
        target.llMsgDetails = null;
        target.name = null;
        target.txtTitle = null;
        target.txtDetails = null;
        target.imagesGroup = null;
        target.actionGroup = null;
        target.contentLine = null;
    }
}

/*
 * Wires LeaveFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's package-private field, and attaches a separate click listener to six
 * controls while keeping their raw View references here. unbind later nulls every field and
 * detaches those listeners. It may run only once, since a second call finds target cleared and
 * throws.
 */
package com.pridano.edu.ui.leave;

import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LeaveFragment_ViewBinding implements Unbinder {

    private LeaveFragment target;

    private View thingSelectView;
    private View sickSelectView;
    private View cancelView;
    private View submitView;
    private View startTimeView;
    private View endTimeView;

    public LeaveFragment_ViewBinding (LeaveFragment target, View view) {
        this.target = target;

        // Any id missing from the layout, or a view of the wrong type, makes these lookups throw
        // IllegalStateException quoting the description string, so a layout that drops a view
        // fails here at bind time.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // The toolbar id is taken from a different library's R class than the other ids.
        target.toolbar = Utils.findRequiredViewAsType(view, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // Views that are both fields and click targets are found as plain Views first, so the
        // reference kept for unbinding needs no cast; castView then checks the type for the field.
        View thingSelect = Utils.findRequiredView(view, R.id.leaveThingSelect, "field 'leaveThingSelect' and method 'onViewClicked'");
        target.leaveThingSelect = Utils.castView(thingSelect, R.id.leaveThingSelect, "field 'leaveThingSelect'", LinearLayout.class);
        thingSelectView = thingSelect;
        // Each clickable view gets its own listener instance, built with both this binding and the
        // fragment.
        thingSelect.setOnClickListener(new ViewClickAction(this, target));

        View sickSelect = Utils.findRequiredView(view, R.id.leaveSickSelect, "field 'leaveSickSelect' and method 'onViewClicked'");
        target.leaveSickSelect = Utils.castView(sickSelect, R.id.leaveSickSelect, "field 'leaveSickSelect'", LinearLayout.class);
        sickSelectView = sickSelect;
        sickSelect.setOnClickListener(new SecondViewClickAction(this, target));

        target.tagFlowLayout = Utils.findRequiredViewAsType(view, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.editSickRemarks = Utils.findRequiredViewAsType(view, R.id.editSickRemarks, "field 'editSickRemarks'", EditText.class);
        target.llLeaveSick = Utils.findRequiredViewAsType(view, R.id.llLeaveSick, "field 'llLeaveSick'", LinearLayout.class);
        target.editThingRemarks = Utils.findRequiredViewAsType(view, R.id.editThingRemarks, "field 'editThingRemarks'", EditText.class);
        target.editTemperature = Utils.findRequiredViewAsType(view, R.id.editTemperature, "field 'editTemperature'", EditText.class);
        target.llLeaveThing = Utils.findRequiredViewAsType(view, R.id.llLeaveThing, "field 'llLeaveThing'", LinearLayout.class);

        View cancel = Utils.findRequiredView(view, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(cancel, R.id.btnCancel, "field 'btnCancel'", Button.class);
        cancelView = cancel;
        cancel.setOnClickListener(new ThirdViewClickAction(this, target));

        // The description for this view names onClickOk rather than onViewClicked.
        View submit = Utils.findRequiredView(view, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickOk'");
        target.btnSubmit = Utils.castView(submit, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        submitView = submit;
        submit.setOnClickListener(new OkClickAction(this, target));

        target.txtStartTime = Utils.findRequiredViewAsType(view, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
        target.txtEndTime = Utils.findRequiredViewAsType(view, R.id.txtEndTime, "field 'txtEndTime'", TextView.class);
        target.multipleRefreshLayout = Utils.findRequiredViewAsType(view, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.contentRefreshLayout = Utils.findRequiredViewAsType(view, R.id.contentRefreshLayout, "field 'contentRefreshLayout'", MultipleRefreshLayout.class);
        target.txtThingNumber = Utils.findRequiredViewAsType(view, R.id.txtThingNumber, "field 'txtThingNumber'", TextView.class);
        target.txtSickNumber = Utils.findRequiredViewAsType(view, R.id.txtSickNumber, "field 'txtSickNumber'", TextView.class);
        // The field name differs from the layout id here: viewTemperature is bound to
        // llTemperature.
        target.viewTemperature = Utils.findRequiredViewAsType(view, R.id.llTemperature, "field 'viewTemperature'", LinearLayout.class);
        target.imgAvatar = Utils.findRequiredViewAsType(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", TextView.class);

        // These two rows are click targets only, with no field on the fragment, so just the View
        // is kept.
        startTimeView = Utils.findRequiredView(view, R.id.llStartTime, "method 'onViewClicked'");
        startTimeView.setOnClickListener(new FourthViewClickAction(this, target));

        endTimeView = Utils.findRequiredView(view, R.id.llEndTime, "method 'onViewClicked'");
        endTimeView.setOnClickListener(new FifthViewClickAction(this, target));
    }

    @Override
    public void unbind () {
        // Reading target into a local and clearing the field first makes a repeat call fail fast
        // instead of nulling fields twice.
        LeaveFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's fields stops it from holding views after they are torn down; the
        // fragment's own null checks, such as those on btnSubmit and multipleRefreshLayout, depend
        // on this.
        target.title = null;
        target.toolbar = null;
        target.leaveThingSelect = null;
        target.leaveSickSelect = null;
        target.tagFlowLayout = null;
        target.editSickRemarks = null;
        target.llLeaveSick = null;
        target.editThingRemarks = null;
        target.editTemperature = null;
        target.llLeaveThing = null;
        target.btnCancel = null;
        target.btnSubmit = null;
        target.txtStartTime = null;
        target.txtEndTime = null;
        target.multipleRefreshLayout = null;
        target.contentRefreshLayout = null;
        target.txtThingNumber = null;
        target.txtSickNumber = null;
        target.viewTemperature = null;
        target.imgAvatar = null;
        target.txtName = null;

        // Listeners are removed before each View reference is dropped, so the views no longer
        // point back at this binding or the fragment.
        thingSelectView.setOnClickListener(null);
        thingSelectView = null;
        sickSelectView.setOnClickListener(null);
        sickSelectView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
    }
}

/*
 * Attaches a SymptomHolder to its row: the symptom text, the linear label row and the
 * TagFlowLayout are found by id in source and stored on the holder. unbind clears target before
 * nulling the fields, so a second call throws.
 */
package com.pridano.edu.ui.leave.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LeaveDetailsAdapter$SymptomHolder_ViewBinding implements Unbinder {
    private LeaveDetailsAdapter.SymptomHolder target;

    public LeaveDetailsAdapter$SymptomHolder_ViewBinding(LeaveDetailsAdapter.SymptomHolder target,
                                                         View source) {
        this.target = target;

        target.txtSymptom = Utils.findRequiredViewAsType(source, R.id.txtSymptom, "field 'txtSymptom'", TextView.class);
        // Both containers are required even though SymptomHolder shows only one at a time,
        // switching them in setLabelVisible.
        target.leaveLabelLayout = Utils.findRequiredViewAsType(source, R.id.leaveLabelLayout, "field 'leaveLabelLayout'", LinearLayout.class);
        target.leaveFlowLayout = Utils.findRequiredViewAsType(source, R.id.leaveFlowLayout, "field 'leaveFlowLayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        LeaveDetailsAdapter.SymptomHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSymptom = null;
        target.leaveLabelLayout = null;
        target.leaveFlowLayout = null;
    }
}

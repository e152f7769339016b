/*
 * Links the trips layout's child views to the TripsHolder fields by resource id, and detaches them
 * again. The constructor fills each field through Utils.findRequiredView or
 * findRequiredViewAsType, which throw when a view is missing or has the wrong type, so the layout
 * must contain all twelve ids. unbind clears the holder reference and sets every field to null; a
 * second call throws IllegalStateException.
 */
package com.pridano.edu.ui.index.trips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TripsHolder_ViewBinding implements Unbinder {
    private TripsHolder target;

    public TripsHolder_ViewBinding(TripsHolder target, View source) {
        this.target = target;
        // board, bottom and llNextSubject are plain Views because the holder only sets their
        // background, visibility or click listener.
        target.board = Utils.findRequiredView(source, R.id.board, "field 'board'");
        target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", ImageView.class);
        target.boardTitle = Utils.findRequiredViewAsType(source, R.id.board_title, "field 'boardTitle'", TextView.class);
        target.boardContent = Utils.findRequiredViewAsType(source, R.id.board_content, "field 'boardContent'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.timeH1 = Utils.findRequiredViewAsType(source, R.id.time_h1, "field 'timeH1'", TextView.class);
        target.timeH2 = Utils.findRequiredViewAsType(source, R.id.time_h2, "field 'timeH2'", TextView.class);
        target.timeM1 = Utils.findRequiredViewAsType(source, R.id.time_m1, "field 'timeM1'", TextView.class);
        target.timeM2 = Utils.findRequiredViewAsType(source, R.id.time_m2, "field 'timeM2'", TextView.class);
        target.nextTableName = Utils.findRequiredViewAsType(source, R.id.next_table_name, "field 'nextTableName'", TextView.class);
        target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.llNextSubject = Utils.findRequiredView(source, R.id.ll_next_subject, "field 'llNextSubject'");
    }

    @Override
    public void unbind() {
        // Setting target to null first makes a null target the sign that the bindings were already
        // released, which the check above relies on.
        TripsHolder previousTarget = target;
        if (previousTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            previousTarget.board = null;
            previousTarget.classType = null;
            previousTarget.boardTitle = null;
            previousTarget.boardContent = null;
            previousTarget.tips = null;
            previousTarget.timeH1 = null;
            previousTarget.timeH2 = null;
            previousTarget.timeM1 = null;
            previousTarget.timeM2 = null;
            previousTarget.nextTableName = null;
            previousTarget.bottom = null;
            previousTarget.llNextSubject = null;
        }
    }
}

/*
 * Connects TripsHolder's twelve view fields to the views found by id in the inflated layout, and
 * clears them all on unbind.
 */
package com.pridano.edu.ui.index;

import android.support.core.ViewUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class TripsHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null to mark the bindings as cleared.
     */
    private TripsHolder target;

    public TripsHolder_ViewBinding(TripsHolder target, View source) {
        this.target = target;

        target.time = ViewUtils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // board, bottom and llNextSubject are looked up as plain Views to match their View-typed
        // fields, on which the holder only sets background or visibility. The other nine are typed
        // as TextView.
        target.board = ViewUtils.findRequiredView(source, R.id.board, "field 'board'");
        target.boardTitle = ViewUtils.findRequiredViewAsType(source, R.id.board_title, "field 'boardTitle'", TextView.class);
        target.boardContent = ViewUtils.findRequiredViewAsType(source, R.id.board_content, "field 'boardContent'", TextView.class);
        target.tips = ViewUtils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.timeH1 = ViewUtils.findRequiredViewAsType(source, R.id.time_h1, "field 'timeH1'", TextView.class);
        target.timeH2 = ViewUtils.findRequiredViewAsType(source, R.id.time_h2, "field 'timeH2'", TextView.class);
        target.timeM1 = ViewUtils.findRequiredViewAsType(source, R.id.time_m1, "field 'timeM1'", TextView.class);
        target.timeM2 = ViewUtils.findRequiredViewAsType(source, R.id.time_m2, "field 'timeM2'", TextView.class);
        target.nextTableName = ViewUtils.findRequiredViewAsType(source, R.id.next_table_name, "field 'nextTableName'", TextView.class);
        target.bottom = ViewUtils.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.llNextSubject = ViewUtils.findRequiredView(source, R.id.ll_next_subject, "field 'llNextSubject'");
    }

    @Override
    public void unbind() {
        TripsHolder target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the holder's own null checks make renderTrips skip writing to them.
        target.time = null;
        target.board = null;
        target.boardTitle = null;
        target.boardContent = null;
        target.tips = null;
        target.timeH1 = null;
        target.timeH2 = null;
        target.timeM1 = null;
        target.timeM2 = null;
        target.nextTableName = null;
        target.bottom = null;
        target.llNextSubject = null;
    }
}

/*
 * Fills the fields of an IndexAdapter.TripsHolder from a source view at construction and empties
 * them again in unbind. The constructor and unbind cover the same twelve fields. A field added to
 * one must also be added to the other, or it keeps its view after unbinding.
 */
package com.pridano.edu.ui.index;

import android.support.core.jv;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class IndexAdapter$TripsHolder_ViewBinding implements Unbinder {
  private IndexAdapter.TripsHolder target;

  public IndexAdapter$TripsHolder_ViewBinding(IndexAdapter.TripsHolder target, View source) {
    this.target = target;

    target.time = jv.a(source, R.id.time, "field 'time'", TextView.class);
    // Unlike the TextView fields, board, bottom and llNextSubject are filled without a class
    // argument.
    target.board = jv.a(source, R.id.board, "field 'board'");

    target.boardTitle = jv.a(source, R.id.board_title, "field 'boardTitle'", TextView.class);
    target.boardContent = jv.a(source, R.id.board_content, "field 'boardContent'", TextView.class);
    target.tips = jv.a(source, R.id.tips, "field 'tips'", TextView.class);
    target.timeH1 = jv.a(source, R.id.time_h1, "field 'timeH1'", TextView.class);
    target.timeH2 = jv.a(source, R.id.time_h2, "field 'timeH2'", TextView.class);
    target.timeM1 = jv.a(source, R.id.time_m1, "field 'timeM1'", TextView.class);
    target.timeM2 = jv.a(source, R.id.time_m2, "field 'timeM2'", TextView.class);
    target.nextTableName = jv.a(source, R.id.next_table_name, "field 'nextTableName'", TextView.class);
    target.bottom = jv.a(source, R.id.bottom, "field 'bottom'");
    target.llNextSubject = jv.a(source, R.id.ll_next_subject, "field 'llNextSubject'");
  }

  @Override
  public void unbind() {
    IndexAdapter.TripsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so any later unbind throws
    // above instead of running the clearing again.
    this.target = null;

    // Every field set in the constructor is reset here, in the same order.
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

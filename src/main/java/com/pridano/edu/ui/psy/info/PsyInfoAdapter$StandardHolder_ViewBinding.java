/*
 * ButterKnife binding that fills a news row holder's title, pin icon, read count, time and picture
 * views from its item view, and clears them on unbind.
 */
package com.pridano.edu.ui.psy.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyInfoAdapter$StandardHolder_ViewBinding implements Unbinder {
  private PsyInfoAdapter.StandardHolder target;

  public PsyInfoAdapter$StandardHolder_ViewBinding(PsyInfoAdapter.StandardHolder target,
      View source) {
    this.target = target;

    // title and time ids come from the imported R class, while top, number and pic use the
    // application's fully qualified R; all five are looked up in the same item view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has a different class.
    target.top = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.top, "field 'top'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    PsyInfoAdapter.StandardHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the holder without references to the row's views.
    target.title = null;
    target.top = null;
    target.number = null;
    target.time = null;
    target.pic = null;
  }
}

/*
 * ButterKnife-style binding for FamilyAddAdapter.FamilyHolder: the constructor fills the holder's
 * three view fields from the row view, and unbind() clears them again.
 */
package com.pridano.edu.ui.circle.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class FamilyAddAdapter$FamilyHolder_ViewBinding implements Unbinder {
  private FamilyAddAdapter.FamilyHolder target;

  public FamilyAddAdapter$FamilyHolder_ViewBinding(FamilyAddAdapter.FamilyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or the view has another type.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.imgHeaderSelected = Utils.findRequiredViewAsType(source, R.id.img_header_selected, "field 'imgHeaderSelected'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyAddAdapter.FamilyHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.imgHeaderSelected = null;
    target.txtName = null;
  }
}

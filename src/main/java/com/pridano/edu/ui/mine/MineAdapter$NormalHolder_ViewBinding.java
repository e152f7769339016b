/*
 * Looks up the avatar, name and right-arrow views for MineAdapter.NormalHolder in the inflated row
 * and assigns them to the holder's fields. unbind drops target first and then nulls each field, so
 * any later unbind call throws.
 */
package com.pridano.edu.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class MineAdapter$NormalHolder_ViewBinding implements Unbinder {
  private MineAdapter.NormalHolder target;

  public MineAdapter$NormalHolder_ViewBinding(MineAdapter.NormalHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so a layout change shows up as soon as the holder is created.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineAdapter.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.rightArrow = null;
  }
}

/*
 * Connects MineAdapter.HeaderHolder to the views of its inflated row. The constructor looks up the
 * name, phone, avatar and avatar-frame views in source and stores them on the holder, and unbind
 * later nulls those fields so the holder no longer keeps the views.
 */
package com.pridano.edu.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class MineAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private MineAdapter.HeaderHolder target;

  public MineAdapter$HeaderHolder_ViewBinding(MineAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frame_avatar, "field 'frameAvatar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineAdapter.HeaderHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.avatar = null;
    target.frameAvatar = null;
  }
}

/*
 * Butter Knife binding for HeaderGridViewAdapter.StudentHolder. It assigns the avatar, name and
 * content views from source by id. unbind nulls them and throws if called a second time.
 */
package com.pridano.edu.ui.message.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class HeaderGridViewAdapter$StudentHolder_ViewBinding implements Unbinder {
  private HeaderGridViewAdapter.StudentHolder target;

  public HeaderGridViewAdapter$StudentHolder_ViewBinding(HeaderGridViewAdapter.StudentHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes these calls throw, with the quoted field name in the
    // message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  public void unbind() {
    HeaderGridViewAdapter.StudentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind hits the
    // guard above.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.content = null;
  }
}

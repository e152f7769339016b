/*
 * Assigns the holder's four view fields by id from the row view, each lookup failing if the view
 * is missing or of another type, and nulls the fields on unbind.
 */
package com.pridano.edu.ui.message.quality;

import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QualityMsgHolder_ViewBinding implements Unbinder {
  private QualityMsgHolder target;

  public QualityMsgHolder_ViewBinding(QualityMsgHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.date, "field 'txtTime'", ChatTimeTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    QualityMsgHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.txtContent = null;
    target.txtTime = null;
    target.name = null;
  }
}

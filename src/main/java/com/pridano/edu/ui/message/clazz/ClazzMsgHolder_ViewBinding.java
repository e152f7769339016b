package com.pridano.edu.ui.message.clazz;

import android.support.v7.widget.RecyclerView;
import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the holder's view fields by id. A view that is missing or of another type makes the
 * binding fail at construction.
 */
public class ClazzMsgHolder_ViewBinding implements Unbinder {
  private ClazzMsgHolder target;

  public ClazzMsgHolder_ViewBinding(ClazzMsgHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, 2131296304, "field 'avatar'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, 2131296824, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, 2131296840, "field 'txtTime'", ChatTimeTextView.class);
    // Bound as a plain View because only click, visibility and enabled state are used on it.
    target.llMsgDetails = Utils.findRequiredView(source, 2131296543, "field 'llMsgDetails'");
    target.name = Utils.findRequiredViewAsType(source, 2131296573, "field 'name'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, 2131296841, "field 'txtTitle'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, 2131296827, "field 'txtDetails'", TextView.class);
    target.imagesGroup = Utils.findRequiredViewAsType(source, 2131296491, "field 'imagesGroup'", RecyclerView.class);
    target.actionGroup = Utils.findRequiredViewAsType(source, 2131296273, "field 'actionGroup'", LinearLayout.class);
    target.contentLine = Utils.findRequiredViewAsType(source, 2131296379, "field 'contentLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClazzMsgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.txtContent = null;
    target.txtTime = null;
    target.llMsgDetails = null;
    target.name = null;
    target.txtTitle = null;
    target.txtDetails = null;
    target.imagesGroup = null;
    target.actionGroup = null;
    target.contentLine = null;
  }
}

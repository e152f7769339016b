/*
 * Links the fields of a ClazzMsgHolder to the views of its row layout and clears them again. The
 * constructor looks up each view by ID and type; unbind nulls every field and may run only once.
 */
package com.pridano.edu.ui.message.clazz;

import android.support.v7.widget.RecyclerView;
import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class ClazzMsgHolder_ViewBinding implements Unbinder {
  private ClazzMsgHolder target;

  public ClazzMsgHolder_ViewBinding(ClazzMsgHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", ChatTimeTextView.class);
    // No type check is needed here since the holder keeps llMsgDetails as a plain View.
    target.llMsgDetails = Utils.findRequiredView(source, R.id.ll_msg_details, "field 'llMsgDetails'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txtDetails'", TextView.class);
    target.imagesGroup = Utils.findRequiredViewAsType(source, R.id.imagesGroup, "field 'imagesGroup'", RecyclerView.class);
    target.actionGroup = Utils.findRequiredViewAsType(source, R.id.action_group, "field 'actionGroup'", LinearLayout.class);
    target.contentLine = Utils.findRequiredViewAsType(source, R.id.content_line, "field 'contentLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClazzMsgHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of doing nothing.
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

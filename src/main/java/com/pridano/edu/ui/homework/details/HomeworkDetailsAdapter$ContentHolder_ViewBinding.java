/*
 * Attaches the content row's views to a ContentHolder and later detaches them. The constructor
 * finds the images grid and the text view inside the row's view, and fails if either is missing or
 * has the wrong type. unbind nulls both fields and throws if it is called a second time.
 */
package com.pridano.edu.ui.homework.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class HomeworkDetailsAdapter$ContentHolder_ViewBinding implements Unbinder {
  private HomeworkDetailsAdapter.ContentHolder target;

  public HomeworkDetailsAdapter$ContentHolder_ViewBinding(HomeworkDetailsAdapter.ContentHolder target, View source) {
    this.target = target;

    target.imagesGroup = Utils.findRequiredViewAsType(source, R.id.images_group, "field 'imagesGroup'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkDetailsAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesGroup = null;
    target.content = null;
  }
}

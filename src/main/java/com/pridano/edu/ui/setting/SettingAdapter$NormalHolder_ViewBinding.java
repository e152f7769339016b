/*
 * Assigns the left image, the title text and the right image of a setting row from the source view
 * to the holder. Unbind nulls this.target first and then all three fields, so calling unbind twice
 * throws IllegalStateException.
 */
package com.pridano.edu.ui.setting;

import android.support.core.nl;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class SettingAdapter$NormalHolder_ViewBinding implements Unbinder {
  private SettingAdapter.NormalHolder target;

  public SettingAdapter$NormalHolder_ViewBinding(SettingAdapter.NormalHolder target, View source) {
    this.target = target;

    target.imgPic = nl.a(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.txtTitle = nl.a(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgRight = nl.a(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingAdapter.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.txtTitle = null;
    target.imgRight = null;
  }
}

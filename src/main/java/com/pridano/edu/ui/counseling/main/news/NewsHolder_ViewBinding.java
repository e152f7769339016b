/*
 * Finds the banner view by id in the source view, type-checked as a BannerView, and clears that
 * field on unbind. A second unbind throws because the stored target is already null.
 */
package com.pridano.edu.ui.counseling.main.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;
import com.pridano.edu.ui.counseling.main.banner.BannerView;

public class NewsHolder_ViewBinding implements Unbinder {
  private NewsHolder target;

  public NewsHolder_ViewBinding(NewsHolder target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
  }

  @Override
  public void unbind() {
    NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}

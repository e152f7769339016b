/*
 * Assigns ScanFragment's refresh layout, scanner, light icon, light label and toolbar from the
 * inflated layout. Taps on the gallery view go to onGalley and taps on the light-control view go
 * to controlLight. unbind nulls those fields and detaches both listeners, and it throws on a
 * second call because target is cleared first. ScanFragment uses zXingView, toolbar, light and
 * lightStatus without null checks, so these assignments must happen before its onViewCreated and
 * before any click.
 */
package com.pridano.edu.ui.scan;

import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.luck.picture.lib.R;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  /**
   * Kept only so unbind can remove the listener, because neither of these tapped views is a field
   * of the fragment.
   */
  private View view2131296444;

  private View view2131296531;

  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    this.target = target;

    View view;
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.zXingView = Utils.findRequiredViewAsType(source, R.id.zXingView, "field 'zXingView'", ZXingView.class);
    target.light = Utils.findRequiredViewAsType(source, R.id.light, "field 'light'", ImageView.class);
    target.lightStatus = Utils.findRequiredViewAsType(source, R.id.lightStatus, "field 'lightStatus'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.gallery, "method 'onGalley'");
    view2131296444 = view;
    view.setOnClickListener(new GalleyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lightControl, "method 'controlLight'");
    view2131296531 = view;
    view.setOnClickListener(new LightClickListener(this, target));
    }

  @Override
  public void unbind() {
    ScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleRefreshLayout = null;
    target.zXingView = null;
    target.light = null;
    target.lightStatus = null;
    target.toolbar = null;

    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    }
}

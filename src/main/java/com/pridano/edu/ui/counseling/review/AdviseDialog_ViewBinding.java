/*
 * Connects AdviseDialog's view fields to views found by id under the given root, and wires the OK
 * button to the dialog's sure() through a debouncing click listener. unbind undoes this once: it
 * clears the fields and the button's listener, and a second call throws IllegalStateException.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class AdviseDialog_ViewBinding implements Unbinder {
  private AdviseDialog target;

  private View sureView;

  public AdviseDialog_ViewBinding(AdviseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'sure' and method 'sure'");
    target.sure = Utils.castView(view, R.id.btnOk, "field 'sure'", Button.class);
    // Kept so unbind can still remove the click listener after the target's button field has been
    // cleared.
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", DialogScrollView.class);
  }

  @Override
  public void unbind() {
    AdviseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sure = null;
    target.content = null;
    target.scrollView = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}

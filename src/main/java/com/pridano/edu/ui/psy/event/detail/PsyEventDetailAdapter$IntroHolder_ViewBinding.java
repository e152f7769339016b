/*
 * Assigns the intro row's introduction text view to its holder when constructed, and nulls it
 * again on unbind. The lookup fails at once, naming the field, when the id is absent or is not a
 * TextView. Calling unbind twice throws because the target is already cleared.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.pridano.edu.R;

public class PsyEventDetailAdapter$IntroHolder_ViewBinding implements Unbinder {
  private PsyEventDetailAdapter.IntroHolder target;

  public PsyEventDetailAdapter$IntroHolder_ViewBinding(PsyEventDetailAdapter.IntroHolder target,
      View source) {
    this.target = target;

    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyEventDetailAdapter.IntroHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduction = null;
  }
}

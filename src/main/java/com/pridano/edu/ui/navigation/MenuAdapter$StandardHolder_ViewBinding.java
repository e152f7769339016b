/*
 * Attaches a MenuAdapter.StandardHolder to its row view by finding the icon, title and
 * unread-count views by id and storing them in the holder's fields. unbind() later clears those
 * fields and forgets the holder, and a second unbind() throws IllegalStateException.
 */
package com.pridano.edu.ui.navigation;

import android.support.core.ViewFinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class MenuAdapter$StandardHolder_ViewBinding implements Unbinder {
  private MenuAdapter.StandardHolder target;

  public MenuAdapter$StandardHolder_ViewBinding(MenuAdapter.StandardHolder target,
      View source) {
    this.target = target;

    target.icon = ViewFinder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.unReadCount = ViewFinder.findRequiredViewAsType(source, R.id.unread_count, "field 'unReadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.StandardHolder target = this.target;
    // Because target is nulled right after this check, any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.unReadCount = null;
  }
}

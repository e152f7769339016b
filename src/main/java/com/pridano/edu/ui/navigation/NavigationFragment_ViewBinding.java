/*
 * Connects a NavigationFragment to its inflated view. The horizontal and menu RecyclerViews are
 * stored in the fragment's fields, and the feedback, terms, about and exit views get debouncing
 * click listeners that call the matching click methods. The four clickable views are kept in
 * fields so that unbind() can remove their listeners. unbind() also clears the fragment's list
 * fields, after which a second call throws IllegalStateException.
 */
package com.pridano.edu.ui.navigation;

import android.support.core.DebouncingClickListener;
import android.support.core.ViewFinder;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  private View optFeedbackView;
  private View optTermsView;
  private View optAboutView;
  private View optExitView;

  public NavigationFragment_ViewBinding(final NavigationFragment target,
      View source) {
    this.target = target;

    target.horizontalRv = ViewFinder.findRequiredViewAsType(source, R.id.list_horizontal, "field 'horizontalRv'", RecyclerView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One local is reused for each option view; the copy kept in a field is the one unbind() later
    // uses.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.opt_feedback, "method 'clickOptFeedback'");
    optFeedbackView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptFeedback();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.opt_terms, "method 'clickOptTerms'");
    optTermsView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptTerms();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.opt_about, "method 'clickOptAbout'");
    optAboutView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptAbout();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.opt_exit, "method 'clickOptExit'");
    optExitView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptExit();
      }
    });
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated unbind fails at the check above and never reaches
    // the nulled option fields.
    this.target = null;

    target.horizontalRv = null;
    target.recyclerView = null;

    optFeedbackView.setOnClickListener(null);
    optFeedbackView = null;
    optTermsView.setOnClickListener(null);
    optTermsView = null;
    optAboutView.setOnClickListener(null);
    optAboutView = null;
    optExitView.setOnClickListener(null);
    optExitView = null;
  }
}

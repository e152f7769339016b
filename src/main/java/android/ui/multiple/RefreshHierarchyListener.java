/*
 * Watches the children of a MultipleRefreshLayout. Whenever a child is added it raises the
 * loading, empty and error views back on top. When one of those views is removed it clears the
 * layout's matching field.
 */
package android.ui.multiple;

import android.view.View;
import android.view.ViewGroup;

class RefreshHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    final MultipleRefreshLayout refreshLayout;

    RefreshHierarchyListener(MultipleRefreshLayout refreshLayout) {

        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {

        // The order sets the stacking: the error view ends on top, then the empty view, then the
        // loading view.
        if (refreshLayout.loadingView != null) {
            refreshLayout.loadingView.bringToFront();
        }
        if (refreshLayout.emptyView != null) {
            refreshLayout.emptyView.bringToFront();
        }
        if (refreshLayout.errorView != null) {
            refreshLayout.errorView.bringToFront();
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

        // Clearing the field stops onChildViewAdded from bringing a removed view to the front.
        if (child == refreshLayout.emptyView) {
            refreshLayout.emptyView = null;
        }
        if (child == refreshLayout.errorView) {
            refreshLayout.errorView = null;
        }
        if (child == refreshLayout.loadingView) {
            refreshLayout.loadingView = null;
        }
    }

}

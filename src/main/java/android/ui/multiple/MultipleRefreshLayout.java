/*
 * Keeps at most one of the three state views visible: each show method hides the other two first,
 * and showContent hides all of them. addStateView inflates a state view on first use and adds it
 * full size to this layout. After that the view is reused and only switched between VISIBLE and
 * GONE. The is methods read visibility, so a view that was never made counts as not shown.
 */
package android.ui.multiple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.widget.refresh.RefreshLayout;

import com.pridano.edu.R;

/**
 * A {@link RefreshLayout} that lays a state view over its content: loading, empty or error. Each
 * is made on first use and stays above the content (see {@link RefreshHierarchyListener}).
 * Tapping the error view retries through the OnRefreshListener.
 */
public class MultipleRefreshLayout extends RefreshLayout {

    /**
     * Null until the matching show method first runs.
     */
    View loadingView;
    View emptyView;
    View errorView;

    /**
     * Read only when showEmpty inflates the empty view.
     */
    private int emptyLayoutId = R.layout.multiple_empty_view;
    /**
     * One listener shared by the loading and empty views. The error view gets a click listener
     * instead, so taps there trigger a retry.
     */
    private final View.OnTouchListener touchBlocker = new RefreshTouchListener(this);

    public MultipleRefreshLayout(Context context) {
        this(context, null);
    }

    public MultipleRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor, so the listener hears every state view added later.
        setOnHierarchyChangeListener(new RefreshHierarchyListener(this));
    }

    /**
     * The layout of the empty view; an empty view made before is dropped.
     */
    public void setEmptyLayoutId(int layoutId) {
        this.emptyLayoutId = layoutId;
        if (emptyView != null) {
            // Goes through removeView, so the hierarchy listener set in the constructor hears the
            // removal.
            removeView(emptyView);
        }
    }

    /**
     * Shows the loading view, which takes every touch. With overContent the content stays to be
     * seen under it; otherwise the view hides the content.
     */
    public void showLoadingView(boolean overContent) {
        hideEmpty();
        hideError();
        if (loadingView == null) {
            loadingView = addStateView(R.layout.multiple_loading_view);
            loadingView.setOnTouchListener(touchBlocker);
        }
        // Set on every call, not only when the view is created, so the same view can switch
        // between transparent and white.
        loadingView.setBackgroundResource(overContent ? android.R.color.transparent : android.R.color.white);
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoadingView() {
        hide(loadingView);
    }

    public boolean isLoading() {
        return isShown(loadingView);
    }

    public void showEmpty() {
        hideLoadingView();
        hideError();
        if (emptyView == null) {
            emptyView = addStateView(emptyLayoutId);
            emptyView.setOnTouchListener(touchBlocker);
        }
        emptyView.setVisibility(VISIBLE);
    }

    public void hideEmpty() {
        hide(emptyView);
    }

    public boolean isEmpty() {
        return isShown(emptyView);
    }

    public void showError() {
        hideLoadingView();
        hideEmpty();
        if (errorView == null) {
            errorView = addStateView(R.layout.multiple_error_view);
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hidden before dispatchRefresh, so the error view is gone even if the refresh
                    // shows no other state.
                    hideError();
                    dispatchRefresh();
                }
            });
        }
        errorView.setVisibility(VISIBLE);
    }

    public void hideError() {
        hide(errorView);
    }

    public boolean isError() {
        return isShown(errorView);
    }

    /**
     * Hides every state view, leaving the content.
     */
    public void showContent() {
        hideLoadingView();
        hideEmpty();
        hideError();
    }

    private View addStateView(int layoutId) {
        // Inflated with no parent, so the layout file's root params are not applied and the
        // full-size params below take their place.
        View view = inflate(getContext(), layoutId, null);
        // Appended as the last child of this layout.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    private static boolean isShown(View view) {
        // INVISIBLE counts as not shown, the same as GONE or never made.
        return view != null && view.getVisibility() == VISIBLE;
    }
}

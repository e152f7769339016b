/*
 * Builds the pull-to-refresh header for a RefreshLayout from an arrow, a spinner and a text label.
 * It measures the view to fix the header height and attaches it above the layout's content. The
 * layout reports states through onStateChanged, which swaps the label and toggles the arrow and
 * spinner, and it reads getRefreshHeight as that measured height.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.widget.refresh.RefreshLayout;

import com.pridano.edu.R;

/**
 * 下拉刷新的头布局。
 */
public class PullRefreshHeader extends RefreshLayout.RefreshHeader {

    private final ImageView arrow;
    private final ProgressBar loading;
    private final TextView text;

    private final int headerHeight;

    public PullRefreshHeader(Context context, RefreshLayout boss) {
        super(context, boss);
        final View root = View.inflate(boss.getContext(), R.layout.default_refresh_header, null);
        this.arrow = (ImageView) root.findViewById(R.id.arrow);
        this.loading = (ProgressBar) root.findViewById(com.luck.picture.lib.R.id.loading);
        this.text = (TextView) root.findViewById(com.yalantis.ucrop.R.id.text);
        // The view is measured before it is attached so its height is known in advance. That
        // height becomes both the layout height and the refresh height.
        measureView(root);
        this.headerHeight = root.getMeasuredHeight();

        // Header sits above the layout, hidden by a negative top margin of its own height
        final FrameLayout.LayoutParams lp = new RefreshLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.height = headerHeight;
        lp.gravity = Gravity.TOP;
        lp.topMargin = -lp.height;
        boss.addView(root, lp);
    }

    private void showLoadingState() {
        this.arrow.setVisibility(View.INVISIBLE);
        this.loading.setVisibility(View.VISIBLE);
        this.text.setText(R.string.refresh_header_loading);
    }

    private void showArrowState() {
        this.arrow.setVisibility(View.VISIBLE);
        this.loading.setVisibility(View.INVISIBLE);
        this.text.setText(R.string.refresh_header_to_refresh);
    }

    private void showPullText() {
        this.text.setText(R.string.refresh_header_to_refresh);
    }

    private void showReleaseText() {
        this.text.setText(R.string.refresh_header_to_release);
    }

    @Override
    public int getRefreshHeight() {
        return headerHeight;
    }

    @Override
    public void onStateChanged(int state) {
        // States 1 and 2 change only the text, so the arrow and spinner stay as state 0 or 3 left
        // them. Any other state is ignored.
        switch (state) {
            case 0:
                showArrowState();
                break;
            case 1:
                showPullText();
                break;
            case 2:
                showReleaseText();
                break;
            case 3:
                showLoadingState();
                break;
            default:
                break;
        }
    }

    /**
     * This header does not react to the visible drag height.
     */
    @Override
    public void onVisibleHeightChanged(int visibleHeight) {

    }
}

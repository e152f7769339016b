/*
 * A FrameLayout that turns a downward drag over its content into a pull. Once the finger passes
 * the touch slop and canStartPull allows it, the layout intercepts the gesture and scrolls itself
 * by half the drag, bringing the header above its top into view. The state field moves through
 * reset, pull, release and refreshing, and the header hears of every change and every new visible
 * height. Refresh and load-more are independent. loadingMore and loadMoreEnabled gate the footer,
 * which is created on first use and placed at the bottom over the content.
 */
package app.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridano.edu.R;

/**
 * Pull to refresh over its first child (the content), and a load-more footer at the end of it.
 * The header comes from setRefreshWizard: it lays its own view above the layout, and pulling
 * scrolls the layout down to reveal it. Releasing past the header's refresh height starts a
 * refresh and calls the OnRefreshListener; finishRefresh ends it. Loading more is driven by the
 * owner: autoLoadMore shows the footer, finishLoadMore hides it, showNoMoreData and showLoadError
 * leave a note in it.
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Decides when a pull may start. By default: while the content cannot scroll up any more.
     */
    public static class RefreshFilter {

        /**
         * True while the content can still scroll toward its top: the pull then scrolls it.
         */
        public boolean canScrollUp(ViewGroup layout, View content) {
            // canScrollVertically(-1) is true while the content is not at its top. A missing
            // content never blocks the pull.
            return content != null && content.canScrollVertically(-1);
        }

        /**
         * Whether a pull may start on this content at all.
         */
        public boolean canRefresh(View content) {
            return true;
        }
    }

    /**
     * The pull-to-refresh header. It adds its own view to the layout, above the layout's top.
     */
    public static abstract class RefreshHeader {

        public static final int STATE_RESET = 0;
        public static final int STATE_PULL = 1;
        public static final int STATE_RELEASE = 2;
        public static final int STATE_REFRESHING = 3;

        public RefreshHeader(Context context, RefreshLayout layout) {
        }

        /**
         * Measures a view that is not attached yet: as wide as its params ask, as tall as its
         * content.
         */
        protected void measureView(View view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The parent spec of 0 is unspecified, so a fixed width is kept exactly, and
            // MATCH_PARENT or WRAP_CONTENT measure the view at its natural width.
            int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
            // A fixed positive height is used as it is. Otherwise the view may be as tall as its
            // content.
            int heightSpec = params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
        }

        /**
         * How far the pull must go for a release to refresh; a refresh holds the header this far
         * down.
         */
        public abstract int getRefreshHeight();

        public abstract void onStateChanged(int state);

        public abstract void onVisibleHeightChanged(int visibleHeight);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * The layout moves half as far as the finger: a 200 px drag reveals 100 px of header.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * The distance a finger must move down before a drag starts.
     */
    private final int touchSlop;
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private RefreshFilter refreshFilter = new RefreshFilter();
    /**
     * Current header state, one of RefreshHeader's STATE constants. setState reports only real
     * changes.
     */
    private int state = RefreshHeader.STATE_RESET;
    /**
     * Where the drag is measured from. It is reset to the finger's position when a pull starts, so
     * the slop distance is not added to the offset.
     */
    private float downY;
    /**
     * True once the current gesture has become a pull. Either touch method can set it, and up or
     * cancel clears it.
     */
    private boolean dragging;
    /**
     * The running settle animation. It is cancelled before any new scroll, so two animations never
     * fight over the scroll position.
     */
    private ValueAnimator settle;

    private View footer;
    private boolean loadingMore;
    /**
     * Cleared by showNoMoreData and set again by finishRefresh. While it is false, autoLoadMore
     * does nothing.
     */
    private boolean loadMoreEnabled = true;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshWizard(RefreshHeader header) {
        this.header = header;
        // The new header hears of the reset only when the layout was in another state, since
        // setState skips a state it already holds.
        setState(RefreshHeader.STATE_RESET);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshFilter(RefreshFilter filter) {
        // A null filter brings back the default.
        this.refreshFilter = filter != null ? filter : new RefreshFilter();
    }

    public boolean isRefreshing() {
        return state == RefreshHeader.STATE_REFRESHING;
    }

    /**
     * Shows the refreshing header as a pull would, without calling the listener (the owner has
     * started the load); atOnce skips the scroll animation.
     */
    public void autoRefresh(boolean atOnce) {
        if (header == null || isRefreshing()) {
            return;
        }
        setState(RefreshHeader.STATE_REFRESHING);
        // Scrolls to the header's refresh height, the same resting place a refresh started by a
        // release uses.
        scrollToOffset(header.getRefreshHeight(), !atOnce);
    }

    /**
     * Ends a refresh: the header goes back up. A refresh starts the list over, so loading more is
     * possible again.
     */
    public void finishRefresh() {
        if (!isRefreshing()) {
            return;
        }
        setState(RefreshHeader.STATE_RESET);
        scrollToOffset(0, true);
        loadMoreEnabled = true;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Shows the loading footer; atOnce is accepted for symmetry with autoRefresh, the footer has no
     * animation.
     */
    public void autoLoadMore(boolean atOnce) {
        // Ignored after showNoMoreData until a refresh ends, and while a load is already showing.
        if (!loadMoreEnabled || loadingMore) {
            return;
        }
        loadingMore = true;
        showFooter(R.string.tag_more, true);
    }

    public void finishLoadMore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        if (footer != null) {
            // The footer is hidden, not removed, so the next load reuses it.
            footer.setVisibility(GONE);
        }
    }

    /**
     * The end of the list was reached: the footer says so, and no further load-more starts until
     * the next refresh.
     */
    public void showNoMoreData() {
        loadingMore = false;
        loadMoreEnabled = false;
        showFooter(R.string.tag_end, false);
    }

    public void showLoadError() {
        // Unlike showNoMoreData, an error leaves loading more enabled, so the next autoLoadMore
        // can retry.
        loadingMore = false;
        showFooter(R.string.tag_error, false);
    }

    /**
     * Tells the listener to refresh, as a release past the refresh height does.
     */
    protected final void dispatchRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void showFooter(int textRes, boolean progress) {
        if (footer == null) {
            // Inflated without a parent and added with bottom gravity, so it sits over the lower
            // edge of the content rather than below it.
            footer = inflate(getContext(), R.layout.refresh_load_more_footer, null);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        ((TextView) footer.findViewById(R.id.load_more_text)).setText(textRes);
        footer.findViewById(R.id.load_more_progress).setVisibility(progress ? VISIBLE : GONE);
        footer.setVisibility(VISIBLE);
        // Brought to the front so it draws above the content child.
        footer.bringToFront();
    }

    private View getContent() {
        // The content must be the first child. Views added later, such as the footer, come after
        // it.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (header != null) {
                header.onStateChanged(newState);
            }
        }
    }

    private void scrollToOffset(int offset, boolean animate) {
        // Cancels any running settle animation so it cannot overwrite the new position.
        if (settle != null) {
            settle.cancel();
            settle = null;
        }
        if (!animate) {
            moveTo(offset);
            return;
        }
        // Starts from -getScrollY(), the visible header height, because showing the header means
        // scrolling to a negative y. For example, scrollY -80 animates from 80 to the target.
        settle = ValueAnimator.ofInt(-getScrollY(), offset);
        settle.setDuration(200);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        settle.start();
    }

    private void moveTo(int offset) {
        // A positive offset scrolls to a negative y, which moves every child down by offset
        // pixels.
        scrollTo(0, -offset);
        if (header != null) {
            header.onVisibleHeightChanged(offset);
        }
    }

    private boolean canStartPull() {
        View content = getContent();
        // A pull needs an enabled layout with a header and no refresh running. The filter must
        // allow it and report that the content is already at its top.
        return isEnabled() && header != null && !isRefreshing()
                && refreshFilter.canRefresh(content) && !refreshFilter.canScrollUp(this, content);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward motion counts, and only beyond the slop. With a slop of 8 px, a
                // move to downY + 9 starts the drag if canStartPull agrees.
                if (!dragging && ev.getY() - downY > touchSlop && canStartPull()) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the content and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Returning false when no pull could start hands the gesture back up the view
                // tree, and this layout gets no further events from it.
                return canStartPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (ev.getY() - downY > touchSlop && canStartPull()) {
                        dragging = true;
                        downY = ev.getY();
                    }
                    // Before the slop is passed, a move is consumed only if it has just started a
                    // drag.
                    return dragging;
                }
                // Negative distances clamp to 0, so dragging back above the start point closes the
                // header instead of scrolling the other way. With the finger 150 px below downY,
                // the offset is 75.
                int offset = Math.max(0, (int) ((ev.getY() - downY) * DRAG_RATE));
                moveTo(offset);
                // Crossing the refresh height in either direction switches between pull and
                // release. For a 60 px refresh height, an offset of 59 is pull and 60 is release.
                setState(offset >= header.getRefreshHeight() ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // Only the release state starts a refresh; anything short of it sends the header
                // back to 0.
                if (state == RefreshHeader.STATE_RELEASE) {
                    setState(RefreshHeader.STATE_REFRESHING);
                    scrollToOffset(header.getRefreshHeight(), true);
                    // The listener runs after the state and the settle animation are set, so a
                    // finishRefresh called from inside onRefresh ends the refresh at once.
                    dispatchRefresh();
                } else {
                    setState(RefreshHeader.STATE_RESET);
                    scrollToOffset(0, true);
                }
                return true;
        }
        // Other actions, such as a second pointer going down, go to FrameLayout's default
        // handling.
        return super.onTouchEvent(ev);
    }
}

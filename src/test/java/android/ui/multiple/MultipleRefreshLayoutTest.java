/*
 * Exercises MultipleRefreshLayout as a pull-to-refresh container that also swaps loading, empty
 * and error views in over its content and drives load-more. Each test gets a fresh layout holding
 * one content child, a header that reports a 100 px refresh height and records every state it is
 * told, and a listener that counts refreshes. The tests then assert on the state flags, on the
 * state views themselves and on that count.
 */
package android.ui.multiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.widget.refresh.RefreshLayout;

import com.pridano.edu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultipleRefreshLayoutTest {

    private MultipleRefreshLayout layout;
    /**
     * Counts onRefresh calls, so a test can tell a refresh that reached the listener from one that
     * only set the refreshing flag.
     */
    private int refreshes;
    private final List<Integer> headerStates = new ArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        layout = new MultipleRefreshLayout(context);
        // The child added before any state view acts as the content that the state views cover.
        layout.addView(new View(context));
        layout.setRefreshWizard(new RefreshLayout.RefreshHeader(context, layout) {
            // The pull test measures its drag distances against this 100 px threshold.
            @Override public int getRefreshHeight() { return 100; }
            @Override public void onStateChanged(int state) { headerStates.add(state); }
            @Override public void onVisibleHeightChanged(int visibleHeight) { }
        });
        layout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() { refreshes++; }
        });
    }

    @Test
    public void oneStateViewShowsAtATimeAndStaysAboveNewContent() {
        layout.showLoadingView(false);
        assertTrue(layout.isLoading());

        layout.showEmpty();
        assertTrue(layout.isEmpty());
        assertFalse(layout.isLoading());

        layout.showError();
        assertTrue(layout.isError());
        assertFalse(layout.isEmpty());

        layout.addView(new View(layout.getContext()));
        // A child added while the error view is showing goes beneath it: the error view stays the
        // last child, so it is drawn on top.
        assertSame(layout.errorView, layout.getChildAt(layout.getChildCount() - 1));

        layout.showContent();
        // showContent clears all three state flags at once.
        assertFalse(layout.isLoading() || layout.isEmpty() || layout.isError());
    }

    @Test
    public void tappingTheErrorViewRetriesThroughTheRefreshListener() {
        layout.showError();
        // A click on the error view counts as a retry: it calls onRefresh once and takes the
        // layout out of the error state.
        layout.errorView.performClick();
        assertEquals(1, refreshes);
        assertFalse(layout.isError());
    }

    @Test
    public void aNewEmptyLayoutReplacesTheEmptyViewMadeBefore() {
        layout.showEmpty();
        View before = layout.emptyView;
        layout.setEmptyLayoutId(R.layout.multiple_error_view);
        // Setting a new layout id detaches the empty view that was already inflated and forgets
        // it, so the next showEmpty inflates a fresh one from the new id.
        assertNull(layout.emptyView);
        assertEquals(-1, layout.indexOfChild(before));
        layout.showEmpty();
        assertNotSame(before, layout.emptyView);
    }

    @Test
    public void loadMoreStopsAtTheEndUntilTheNextRefresh() {
        layout.autoLoadMore(false);
        assertTrue(layout.isLoadingMore());
        layout.finishLoadMore();
        assertFalse(layout.isLoadingMore());

        layout.showNoMoreData();
        // After showNoMoreData, load-more is switched off, so autoLoadMore is ignored until a
        // refresh finishes.
        assertFalse(layout.isLoadMoreEnabled());
        layout.autoLoadMore(false);
        assertFalse(layout.isLoadingMore());

        layout.autoRefresh(true);
        assertTrue(layout.isRefreshing());
        layout.finishRefresh();
        assertFalse(layout.isRefreshing());
        assertTrue(layout.isLoadMoreEnabled());
        // autoRefresh sets the refreshing flag without reaching the listener, so the count stays
        // 0. Finishing the refresh turns load-more back on.
        assertEquals(0, refreshes);
    }

    @Test
    public void aPullPastTheHeaderRefreshesAndAShortPullDoesNot() {
        // The layout moves half the drag. A 150 px drag gives about 75 px, short of the 100 px
        // header, so nothing refreshes. A 400 px drag gives about 200 px and refreshes once.
        pull(150);
        assertEquals(0, refreshes);
        assertFalse(layout.isRefreshing());

        pull(400);
        assertEquals(1, refreshes);
        assertTrue(layout.isRefreshing());
        assertEquals(Integer.valueOf(3), headerStates.get(headerStates.size() - 1));

        layout.finishRefresh();
        // A disabled layout ignores the drag, so the count stays at 1.
        layout.setEnabled(false);
        pull(400);
        assertEquals(1, refreshes);
    }

    /** Drags down by distance pixels; the layout moves half as far. */
    private void pull(int distance) {
        // All four events share one down time. A first 50 px move comes before the measured drag,
        // and the release lands on the drag's end point.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 60 + distance, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 60 + distance, 0));
    }
}

/*
 * Adds a LinearSnapHelper and an idle-scroll listener to LinearLayoutManager; attach binds them
 * and reset releases them. After every layout and every horizontal scroll, each visible child goes
 * to the transformer with its offset from the middle. When scrolling goes idle, the snap helper
 * picks the centred view, and it is reported if its position changed. attach must come first:
 * until then recyclerView is null, so the card is never centred and no selection is reported.
 */
package com.pridano.edu.gallery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Carousel of cards in one row: the card nearest the middle snaps to the centre, a transformer
 * shapes the cards by their distance from it, and the listener hears which card is centred once
 * scrolling stops.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Reacting only to the idle state reports the selection once, after the drag or fling and its
     * snap have settled.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifySelection();
            }
        }
    };
    private RecyclerView recyclerView;
    private ItemTransformer transformer;
    private OnItemSelectedListener selectionListener;
    private boolean selectionEnabled;
    private boolean single;
    /**
     * Position set by attach or last reported. reset sets it to NO_POSITION, so the next idle
     * reports whatever card is centred.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Set by attach and cleared once the single centring scroll is posted in onLayoutCompleted.
     */
    private boolean centrePending;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /**
     * @param loop   the adapter repeats its items, so the start position lies far from either end
     * @param single a single card, which does not scroll
     */
    public void configure(boolean loop, boolean single) {
        // When single is true, canScrollHorizontally turns off horizontal scrolling.
        this.single = single;
    }

    public void setTransformer(ItemTransformer transformer) {
        this.transformer = transformer;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    public void setSelectionListener(OnItemSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Lays the list out with this manager and centres the card at position.
     */
    public void attach(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
        // Seeding selectedPosition with the start card means that card is not reported as a new
        // selection once it settles.
        selectedPosition = position;
        centrePending = true;
        // This scroll only brings the card to the start edge; onLayoutCompleted then shifts it to
        // the middle.
        scrollToPosition(position);
    }

    /**
     * Lets go of the list attached last.
     */
    public void reset() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            // Detaching the snap helper removes its fling and scroll listeners from the old list.
            snapHelper.attachToRecyclerView(null);
            recyclerView = null;
        }
        selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Only horizontal scrolling is affected; vertical scrolling stays as LinearLayoutManager
        // decides.
        return !single && super.canScrollHorizontally();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        final View centred = findViewByPosition(selectedPosition);
        if (centrePending && centred != null && recyclerView != null) {
            // the first layout puts the card at the start; the next one puts it in the middle
            centrePending = false;
            final int position = selectedPosition;
            // This left offset lines the card's centre up with the list's centre. For example, a
            // 1080 px list and a 600 px card give (1080 - 600) / 2 = 240.
            final int offset = (getWidth() - centred.getWidth()) / 2;
            // The scroll is posted because scrolling inside a layout callback would ask for layout
            // during layout; it runs on the next pass of the message queue.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    scrollToPositionWithOffset(position, offset);
                }
            });
        }
        // This runs after every layout, not only the first, so children that are newly laid out
        // are shaped too.
        transformItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    private void transformItems() {
        if (transformer == null) {
            return;
        }
        // fraction is (child centre - list centre) / child width. For example, a 1080 px list has
        // its middle at 540; a 600 px child from 840 to 1440 has its centre at 1140, so its
        // fraction is 1.0.
        float middle = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // The width is at least 1, so a child with zero width does not cause a division by
            // zero.
            float width = Math.max(1, child.getWidth());
            transformer.transformItem(this, child, (childMiddle - middle) / width);
        }
    }

    private void notifySelection() {
        // The snap view is the child nearest the centre, or null when nothing is laid out.
        View centred = snapHelper.findSnapView(this);
        if (centred == null) {
            return;
        }
        int position = getPosition(centred);
        if (position != selectedPosition) {
            selectedPosition = position;
            // The position is stored even when reporting is off, so turning reporting on later
            // does not replay an old change.
            if (selectionEnabled && selectionListener != null && recyclerView != null) {
                selectionListener.onItemSelected(recyclerView, centred, position);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    /**
     * Shapes a card; fraction is its distance from the middle in card widths (negative on the left).
     */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
